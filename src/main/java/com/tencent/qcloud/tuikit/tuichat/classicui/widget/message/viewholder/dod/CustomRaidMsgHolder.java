/*
 * Displays a raid notice message as HTML-formatted text in the custom_raid layout. On each bind,
 * the bubble's click and long-click handlers and its padding are cleared, so the card itself does
 * not react to taps.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomRaidBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomRaidMsgHolder extends MessageContentHolder {

    public static final String TAG = "CustomRaidMsgHolder";

    private TextView tvContent;

    public CustomRaidMsgHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_raid;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        msgArea.setPadding(0, 0, 0, 0);
        msgContentFrame.setClickable(false);
        if (msg instanceof CustomRaidBean) {
            CustomRaidBean raidBean = (CustomRaidBean) msg;

            // The inside content goes to Html.fromHtml as is, with no p-tag stripping. On API 24
            // and up, the OR'd flags equal COMPACT mode because FROM_HTML_MODE_LEGACY is 0.
            if (raidBean.getInsideContent() != null) {
                String desc = raidBean.getInsideContent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent.setText(Html.fromHtml(desc,Html.FROM_HTML_MODE_COMPACT|Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvContent.setText(Html.fromHtml(desc));
                }
            }

        }
    }
}
