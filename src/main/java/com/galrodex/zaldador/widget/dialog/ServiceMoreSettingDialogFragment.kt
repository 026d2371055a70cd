/*
 * Fills the inherited list with quit and report entries and installs its own list listener before
 * calling super, so CommonListDlg builds the adapter from these items. A tap closes the dialog
 * first, then calls the OnDlgListener with circleId. Cancel only closes the dialog.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.View
import com.galrodex.zaldador.R

/**
 * A server's more settings: quit it or report it. The pick goes to the listener with the server
 * id, and the dialog closes.
 */
class ServiceMoreSettingDialogFragment(private val circleId: String? = null) : CommonListDlg() {
    private var listener: OnDlgListener? = null

    fun setOnDlgListener(listener: OnDlgListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setItems(listOf(getString(R.string.quit_circle), getString(R.string.report_circle)))
        setListener(object : OnCommonListDlgListener {
            override fun onItemClick(position: Int, item: String) {
                dismiss()
                if (position == 0) listener?.onQuitCircle(circleId) else listener?.onReportCircle(circleId)
            }

            override fun onCancel() = dismiss()
        })
        super.onViewCreated(view, savedInstanceState)
        // Posted so it runs after onViewCreated returns; it colours the quit entry, at index 0,
        // red.
        view.post { getListAdapter()?.setItemTextColor(0, view.context.getColor(R.color.red_ff5a5a)) }
    }

    interface OnDlgListener {
        fun onQuitCircle(circleId: String?)
        fun onReportCircle(circleId: String?)
    }
}
