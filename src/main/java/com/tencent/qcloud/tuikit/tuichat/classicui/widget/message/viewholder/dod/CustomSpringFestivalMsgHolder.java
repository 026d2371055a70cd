/*
 * Shows a spring festival message. Its text comes from the message's extra string, and the first
 * bracketed segment is colored orange. A button passes the bean's region and meta ids to
 * onGoDreamIsland. The bubble's click handlers and padding are cleared on each bind, and both ids
 * stay 0 when the message is not this bean type.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSpringFestivalMsgBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomSpringFestivalMsgHolder extends MessageContentHolder {

    public static final String TAG = "CustomSpringFestivalMsgHolder";

    private TextView tvContent;
    private TextView tvGoDreamIsland;

    public CustomSpringFestivalMsgHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvGoDreamIsland = itemView.findViewById(R.id.go_dream_island);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_spring_festival;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        msgArea.setPadding(0, 0, 0, 0);
        int regionId = 0;
        int metaId = 0;
        if (msg instanceof CustomSpringFestivalMsgBean) {
            CustomSpringFestivalMsgBean customSpringFestivalMsgBean = (CustomSpringFestivalMsgBean) msg;
            regionId = customSpringFestivalMsgBean.getRegionId();
            metaId = customSpringFestivalMsgBean.getMetaId();
        }
        msgContentFrame.setClickable(false);
        String extra = msg.getExtra();
        if (extra != null && !TextUtils.isEmpty(extra)) {
            // Full-width brackets are searched first; ASCII brackets are tried only when no
            // full-width opening bracket exists. For example, "Go to 【Island】 now" gives index 6
            // and index2 13, so the span from 6 to 14 colors both brackets and the word between
            // them.
            int index = extra.indexOf("【");
            int index2;
            if (index != -1) {
                index2 = extra.indexOf("】", index);
            } else {
                index = extra.indexOf("[");
                // If no '[' exists, index is -1, and indexOf treats a negative start as 0. The
                // check below still rejects the pair because index is -1.
                index2 = extra.indexOf("]", index);
            }
            if (index != -1 && index2 != -1) {
                SpannableString spannableString = new SpannableString(extra);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(tvContent.getContext().getColor(R.color.txt_orange_ff6f0a));
                spannableString.setSpan(colorSpan, index, index2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvContent.setText(spannableString);
            } else {
                // If no complete bracket pair is found, the extra text is shown plain.
                tvContent.setText(extra);
            }
        } else {
            tvContent.setText("");
        }
        // The ids are copied into effectively final locals so the click lambda can capture them.
        int finalRegionId = regionId;
        int finalMetaId = metaId;
        tvGoDreamIsland.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onGoDreamIsland(v, finalRegionId, finalMetaId);
            }
        });
    }
}
