/*
 * Handles the leave-screen list dialog. The save item stores the text, link and uploaded media as
 * a draft under the fragment's key, the discard item clears the draft, and both leave the screen.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.model.bean.local.DynamicDraft

class SaveDraftListener internal constructor(
    private val saveLabel: String,
    private val fragment: PublishDynamicFragment,
    private val draftText: String,
    private val draftLink: String,
    private val discardLabel: String,
    private val dialog: CommonListWithTitleDlg
) : CommonListWithTitleDlg.OnCommonListDlgListener {
    override fun onItemClick(position: Int, item: String) {
        if (item == saveLabel) {
            // draftText and draftLink are fixed at construction, so edits made after the dialog
            // opens are not saved.
            val draftKey = fragment.getDraftKey()
            // Only media that already has a storage url is kept in the draft
            CacheUtil.setDynamicDraft(
                draftKey,
                DynamicDraft(fragment.mediaList.filter { !it.fileStorageUrl.isNullOrBlank() }, draftText, draftLink)
            )
            fragment.navigateBack()
        } else if (item == discardLabel) {
            fragment.clearDraft()
            fragment.navigateBack()
        }
        // Every click dismisses the dialog, including one matching neither label, but only save or
        // discard navigates back.
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }

}
