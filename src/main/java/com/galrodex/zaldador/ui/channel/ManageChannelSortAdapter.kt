/*
 * Shows the same flat ChannelSort list as ManageChannelAdapter, category rows heading their
 * channels, but for drag reordering. convert names and colors each row by isCategory and hides the
 * handle on category rows.
 */
package com.galrodex.zaldador.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV2
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.local.ChannelSort

/**
 * Channels under their category rows; a channel row is dragged by its handle (ll_channel), a
 * category row has none.
 */
class ManageChannelSortAdapter(data: ArrayList<ChannelSort>) :
    BaseQuickAdapter<ChannelSort, BaseViewHolder>(R.layout.item_manage_channel_sort, data), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: ChannelSort) {
        // A null name, or an obj of the other type, gives an empty label.
        val name = if (item.isCategory) (item.obj as? CategoryV2)?.name else (item.obj as? ChannelV2)?.name
        holder.setText(R.id.tv_name, name ?: "")
        holder.setTextColor(R.id.tv_name, context.getColor(if (item.isCategory) R.color.txt_secondary else R.color.txt_main))
        // Category rows lose their ll_channel handle, so only channel rows offer one.
        holder.setGone(R.id.ll_channel, item.isCategory)
    }
}
