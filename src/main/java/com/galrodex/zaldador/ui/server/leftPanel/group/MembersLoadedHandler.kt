/*
 * Passes loaded circle members straight to the dialog from getAtSelectMemberDlg, which must
 * already exist when this runs.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.model.bean.CircleMemberList

class MembersLoadedHandler(private val fragment: GroupChatFragment) : (CircleMemberList) -> Unit {
    override fun invoke(it: CircleMemberList) {
        fragment.getAtSelectMemberDlg()!!.showMembers(it.members)
    }
}
