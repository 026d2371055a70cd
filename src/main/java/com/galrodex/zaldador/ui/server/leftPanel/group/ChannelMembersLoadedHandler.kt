/*
 * Stores a non-empty loaded channel member list on the fragment and passes it to
 * showAtMemberDialog; a null or empty list changes nothing.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.model.bean.ChannelMemberListBean

class ChannelMembersLoadedHandler(private val fragment: GroupChatFragment) : (ChannelMemberListBean) -> Unit {
    override fun invoke(it: ChannelMemberListBean) {
        if (!it.members.isNullOrEmpty()) {
            fragment.members = it.members
            fragment.showAtMemberDialog(fragment.members)
        }
    }
}
