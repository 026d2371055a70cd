/*
 * Handles the quit-reedit list dialog. Picking the item equal to the quit label leaves the screen,
 * and any item or a cancel dismisses the dialog.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg

class QuitReeditListener internal constructor(
    private val quitLabel: String,
    private val fragment: PublishDynamicFragment,
    private val dialog: CommonListWithTitleDlg
) : CommonListWithTitleDlg.OnCommonListDlgListener {
    override fun onItemClick(position: Int, item: String) {
        if (item == quitLabel) {
            fragment.navigateBack()
        }
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }

}
