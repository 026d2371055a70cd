/*
 * When a link check result arrives, it inserts the text and link held by the open add-link dialog
 * into the content editor and closes that dialog. It does nothing when no dialog is held.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ext.insertLink
import com.galrodex.model.bean.CheckLinkBean

class LinkCheckObserver internal constructor(private val fragment: PublishDynamicFragment) : (CheckLinkBean) -> Unit {
    override fun invoke(item: CheckLinkBean) {
        val dlg = fragment.addLinkDlg
        if (dlg != null) {
            fragment.binding.contentEditText.insertLink(dlg.textStr, dlg.linkStr)
            dlg.dismiss()
        }
    }

}
