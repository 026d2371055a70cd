// Stand-in for TUIKit's OnItemClickListener, with the app's customisations: what a message list
// tells its screen about taps on messages, avatars and the app's own cards. Every method does
// nothing unless overridden.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class OnItemClickListener {
    public void onMessageClick(View view, int position, TUIMessageBean messageBean) {
    }

    public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
    }

    public void onMessageLongClick(View view, TUIMessageBean messageBean) {
    }

    public void onUserIconClick(View view, int position, TUIMessageBean messageBean) {
    }

    public void onUserIconLongClick(View view, int position, TUIMessageBean messageBean) {
    }

    public void onUserIconLongClick(View view, TUIMessageBean messageBean) {
    }

    public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {
    }

    public void onTextSelected(View view, int position, TUIMessageBean messageBean) {
    }

    public void onReplyDetailClick(TUIMessageBean messageBean) {
    }

    public void onShareActivityClick(View view, TUIMessageBean messageBean) {
    }

    public void onRobotCheckINClick(View view, TUIMessageBean messageBean) {
    }

    public void onTeamHallClick(View view, TUIMessageBean messageBean) {
    }

    public void onGoDreamIsland(View view, int regionId, int metaId) {
    }

    public void onWolfInvite(View view, int regionId, int metaId) {
    }
}
