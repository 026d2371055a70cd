/*
 * Builds the invite text from a string resource filled with the server name and link, puts it on
 * the system clipboard and confirms with a toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.InviteLinkBean

/**
 * 用于处理邀请链接复制的代码。
 */
class CopyInviteLinkHandler(private val fragment: GroupChatFragment) : (InviteLinkBean) -> Unit {
    override fun invoke(invites: InviteLinkBean) {
        copyInviteLink(invites)
    }

    /**
     * 复制邀请链接到剪贴板
     */
    private fun copyInviteLink(invites: InviteLinkBean) {
        // Requires the fragment to be attached to an activity; a null activity makes the cast to
        // ClipboardManager fail.
        val copyStrManager = fragment.activity
            ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy_server_link_des resource is used as a format string and receives server_name
        // first and link second.
        val copyText = String.format(
            fragment.getString(R.string.copy_server_link_des),
            invites.server_name,
            invites.link
        )
        // Label is only the clip's description; the content that gets pasted is copyText.
        val mClipData = ClipData.newPlainText("Label", copyText)
        copyStrManager.setPrimaryClip(mClipData)
        ToastUtils.showShort(R.string.copy_success_to_invite)
    }
}
