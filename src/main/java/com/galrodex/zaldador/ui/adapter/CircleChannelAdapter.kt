/*
 * Lists circle channel names with a divider under each row. The divider is hidden for any item
 * equal to the last item in data, so an equal item earlier in the list also loses its divider.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CircleChannel

class CircleChannelAdapter: BaseQuickAdapter<CircleChannel, BaseViewHolder>(R.layout.item_circle_channel, null) {
    override fun convert(holder: BaseViewHolder, item: CircleChannel) {
        holder.setText(R.id.txt_channel_name, item.name)
        holder.setGone(R.id.divide_line, item == data.last())
    }
}
