package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CircleChannel

/**
 * A circle's channels in their order; a row is dragged by its handle (ll_circle_sorting) to
 * reorder them.
 */
class CircleChannelSortingAdapter :
    BaseQuickAdapter<CircleChannel, BaseViewHolder>(R.layout.item_circle_channel_sorting), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: CircleChannel) {
        holder.setText(R.id.tv_name, item.name)
    }
}
