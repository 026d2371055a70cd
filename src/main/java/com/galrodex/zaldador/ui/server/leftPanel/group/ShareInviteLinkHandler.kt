/*
 * Adds share details from the fragment to the invite link bean and opens a ShareBottomDialog with
 * it under the tag share.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.model.bean.InviteLinkBean

/**
 * 用于处理邀请链接分享的代码。
 */
class ShareInviteLinkHandler(private val fragment: GroupChatFragment) : (InviteLinkBean) -> Unit {
    override fun invoke(invites: InviteLinkBean) {
        shareInviteLink(invites)
    }

    /**
     * 分享邀请链接
     */
    private fun shareInviteLink(invites: InviteLinkBean) {
        // The bean is changed in place before newInstance receives it, so the caller's own object
        // also carries shareType 1, channelName and mServerID afterwards.
        invites.shareType = 1
        invites.channelName = fragment.chatName
        invites.mServerID = fragment.serverId
        val shareBottomDialog = ShareBottomDialog.newInstance(invites)
        shareBottomDialog.show(fragment.childFragmentManager, "share")
    }
}
