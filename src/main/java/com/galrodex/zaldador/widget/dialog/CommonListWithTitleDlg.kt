package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.widget.TextView

/**
 * CommonListDlg with a tip above the items; an empty title hides it, a titleColor of 0 keeps the
 * layout's colour.
 */
class CommonListWithTitleDlg(
    private val title: String = "",
    private val titleColor: Int = 0
) : CommonListDlg() {

    override fun initTitle(title: TextView) {
        title.visibility = if (this.title.isEmpty()) View.GONE else View.VISIBLE
        title.text = this.title
        if (titleColor != 0) title.setTextColor(titleColor)
    }

    interface OnCommonListDlgListener : CommonListDlg.OnCommonListDlgListener
}
