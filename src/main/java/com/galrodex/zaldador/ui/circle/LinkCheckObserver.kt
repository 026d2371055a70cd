package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.databinding.FragmentPublishDynamicBinding
import com.galrodex.zaldador.ext.insertLink
import com.galrodex.model.bean.CheckLinkBean

class LinkCheckObserver internal constructor(private val fragment: PublishDynamicFragment) : (CheckLinkBean) -> Unit {
    override fun invoke(item: CheckLinkBean) {
        val dlg = fragment.getAddLinkDlg()
        // If the dialog is already gone, the checked link is dropped and not inserted.
        if (dlg != null) {
            (fragment.binding as FragmentPublishDynamicBinding).b.insertLink(dlg.textStr, dlg.linkStr)
            dlg.dismiss()
        }
    }

}
