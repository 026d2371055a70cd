/*
 * Shows a wolf party invite whose only interactive view is the join button. On each bind, the
 * bubble's click and long-click handlers and its padding are cleared. A tap reports the invite
 * bean's region and meta ids to onWolfInvite through onItemClickListener, which is checked at tap
 * time.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWolfInviteMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomWolfInviteMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomWolfInviteMessageHolder";
    private TextView tvJoinWolf;

    public CustomWolfInviteMessageHolder(View itemView) {
        super(itemView);
        tvJoinWolf = itemView.findViewById(R.id.tv_go_wolf_party);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_wolf_invite;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        msgArea.setPadding(0, 0, 0, 0);
        // Both ids stay 0 when the message is not an invite bean, and the button still reports
        // those zeros.
        int regionId = 0;
        int metaId = 0;
        if (msg instanceof CustomWolfInviteMessageBean) {
            CustomWolfInviteMessageBean wolfInviteBean = (CustomWolfInviteMessageBean) msg;
            regionId = wolfInviteBean.getRegionId();
            metaId = wolfInviteBean.getMetaId();
        }
        msgContentFrame.setClickable(false);
        // The ids are copied into effectively final locals so the click lambda can capture them.
        int finalRegionId = regionId;
        int finalMetaId = metaId;
        tvJoinWolf.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onWolfInvite(v, finalRegionId, finalMetaId);
            }
        });
    }
}
