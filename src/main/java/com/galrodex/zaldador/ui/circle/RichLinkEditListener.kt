/*
 * Validates the text and link from the add-link dialog before asking the view model to check the
 * link. A blank field shows a toast and stops the process.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.dialog.AddLinkDlg
import com.galrodex.mvvm.util.ZHToastUtils

class RichLinkEditListener internal constructor(private val fragment: PublishDynamicFragment) : AddLinkDlg.OnEditListener {
    override fun onConfirm(textStr: String, linkStr: String) {
        if (textStr.isBlank()) {
            ZHToastUtils.showToastRes(R.string.please_input_text_first)
            return
        }
        if (linkStr.isBlank()) {
            ZHToastUtils.showToastRes(R.string.please_input_link_first)
            return
        }
        // Sets the publishing flag before starting the check; text is validated before link, so a
        // blank text hides a blank link.
        fragment.publishing = true
        val v = fragment.viewModel
        v.checkLink(1, linkStr)
    }

}
