// Stand-in for the app's customisation of TUIKit (not served): what a chat tells its screen
// about pinning, revoking, links, invites and the app's game cards. Every method does nothing
// unless overridden.
package com.tencent.qcloud.tuikit.timcommon.interfaces.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface OnDodLogicListener {
    default void onTopMessageChange() {
    }

    default void onRevokeAndCancleTopMessage(TUIMessageBean bean) {
    }

    default void onRevokeCallBackToHideTopView(TUIMessageBean bean) {
    }

    default void onPopCopyLinkClick(TUIMessageBean bean) {
    }

    default void onTopMessageClick(TUIMessageBean bean) {
    }

    default void onPinMessageClick(TUIMessageBean bean) {
    }

    default void onPopReportClick(TUIMessageBean bean) {
    }

    default void onRevokeMessageByServer(TUIMessageBean bean) {
    }

    default void inviteFriends(String invite) {
    }

    default void checkUserInfo(String uid) {
    }

    default void goWhoCanSeeSetting(int level) {
    }

    default void httpLinkClick(String link) {
    }

    default void onAdventureRescue(TUIMessageBean bean, String bizId, String bizUin) {
    }

    default void onRaid(TUIMessageBean bean, String bizId, String bizUin) {
    }
}
