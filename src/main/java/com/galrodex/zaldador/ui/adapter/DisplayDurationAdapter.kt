/*
 * Lists duration labels with a check mark on selectedPosition, which starts at the first row. The
 * divider is hidden on the last row.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class DisplayDurationAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_display_duration, null) {

    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setVisible(R.id.iv_checked, selectedPosition == holder.adapterPosition)
        holder.setText(R.id.txt_title, item)
        holder.setGone(R.id.view_div_today, holder.adapterPosition == data.size - 1)
    }

    /**
     * Only stores the index, so the check mark moves after the caller notifies the adapter.
     */
    fun setSelectedPosition(p: Int) {
        selectedPosition = p
    }
}
