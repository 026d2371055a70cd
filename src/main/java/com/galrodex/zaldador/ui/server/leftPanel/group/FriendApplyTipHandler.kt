/*
 * Shows the txt_friend_apply_tip string as a short toast whenever invoked; the Void argument is
 * unused.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R

class FriendApplyTipHandler(private val fragment: GroupChatFragment) : (Void) -> Unit {
    override fun invoke(it: Void) {
        ToastUtils.showShort(fragment.getString(R.string.txt_friend_apply_tip))
    }
}
