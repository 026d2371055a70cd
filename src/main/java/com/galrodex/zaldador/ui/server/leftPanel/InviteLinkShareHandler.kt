/*
 * Shows the share bottom sheet for an invite link only when the fragment allows dialogs; the
 * bean's shareType is set to 4 in place first.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.model.bean.InviteLinkBean

internal class InviteLinkShareHandler(private val fragment: CircleContentFragment) : (InviteLinkBean) -> Unit {
    override fun invoke(it: InviteLinkBean) {
        showShareDialog(it)
    }

    private fun showShareDialog(it: InviteLinkBean) {
        if (fragment.canShowDialog()) {
            it.shareType = 4
            ShareBottomDialog.newInstance(it).show(fragment.childFragmentManager, "share")
        }
    }
}
