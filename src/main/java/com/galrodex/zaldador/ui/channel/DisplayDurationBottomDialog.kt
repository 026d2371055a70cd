package com.galrodex.zaldador.ui.channel

import android.os.Bundle
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.dialog.CommonListDlg

/**
 * Picks how long a channel stays recommended on top: 24 hours, 48 hours or 1 hour (rows 0, 1, 2);
 * the row at selectedIndex is highlighted. A pick reports the hours as the request sends them
 * ("24", "48", "1") and closes.
 */
class DisplayDurationBottomDialog(private val selectedIndex: Int = 0) : CommonListDlg() {
    private var onSelected: ((String) -> Unit)? = null

    fun setOnDurationSelected(listener: (String) -> Unit) {
        onSelected = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setItems(HOURS.map { getString(R.string.duration_hours, it) })
        setListener(object : OnCommonListDlgListener {
            override fun onItemClick(position: Int, item: String) {
                HOURS.getOrNull(position)?.let { onSelected?.invoke(it) }
                dismiss()
            }

            override fun onCancel() = dismiss()
        })
        super.onViewCreated(view, savedInstanceState)
        view.post { getListAdapter()?.setItemTextColor(selectedIndex, view.context.getColor(R.color.dk_blue)) }
    }

    private companion object {
        val HOURS = listOf("24", "48", "1")
    }
}
