package com.galrodex.zaldador.ui.channel

import android.os.Bundle
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.model.bean.Shortcut

/**
 * Picks the shortcut a channel shows on top, from the channel's shortcuts by name; the one on top
 * is highlighted. A pick goes to the listener and the dialog closes.
 */
class DisplayShortcutsBottomDialog(private val shortcuts: List<Shortcut> = emptyList()) : CommonListDlg() {
    private var onSelected: ((Shortcut) -> Unit)? = null

    fun setOnShortcutSelected(listener: (Shortcut) -> Unit) {
        onSelected = listener
    }

    init {
        setItems(shortcuts.map { it.name })
        setListener(object : OnCommonListDlgListener {
            override fun onItemClick(position: Int, item: String) {
                shortcuts.getOrNull(position)?.let { onSelected?.invoke(it) }
                dismiss()
            }

            override fun onCancel() = dismiss()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val top = shortcuts.indexOfFirst { it.is_top }
        if (top >= 0) view.post { getListAdapter()?.setItemTextColor(top, view.context.getColor(R.color.dk_blue)) }
    }
}
