/*
 * Shows circle channels as name tags and highlights the one at selectedPosition with blue text and
 * a selected background.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CircleChannel

class AllCircleChannelAdapter: BaseQuickAdapter<CircleChannel, BaseViewHolder>(R.layout.item_all_circle_channel, null) {

    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: CircleChannel) {
        holder.setText(R.id.txt_name, item.name)
        holder.setTextColor(R.id.txt_name, context.getColor(
            if (holder.adapterPosition == selectedPosition) R.color.dk_blue
            else R.color.txt_secondary
        ))
        holder.setBackgroundResource(R.id.txt_name, if (holder.adapterPosition == selectedPosition) R.drawable.shape_all_circle_channel_tag_selected
        else R.drawable.shape_all_circle_channel_tag)
    }

    /**
     * Only stores the index, so rows show the new highlight after the caller notifies the adapter
     * and they rebind.
     */
    fun setSelectedPosition(p: Int) {
        selectedPosition = p
    }
}
