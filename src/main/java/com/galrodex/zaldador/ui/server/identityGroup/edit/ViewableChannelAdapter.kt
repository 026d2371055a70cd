/*
 * Binds each ChannelV5 to a row that shows its name and an icon picked by comparing its type with
 * ChannelType's type values.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV5

class ViewableChannelAdapter : BaseQuickAdapter<ChannelV5, BaseViewHolder>(R.layout.item_viewable_channel) {
    override fun convert(holder: BaseViewHolder, item: ChannelV5) {
        holder.setText(R.id.tv_channel, item.name)
        // Only TEXT and LINK set an icon; other types show no icon.
        when (item.type) {
            ChannelType.TEXT.type -> {
                holder.setImageResource(R.id.iv_channel_type, R.drawable.ic_type_text)
            }

            ChannelType.LINK.type -> {
                holder.setImageResource(R.id.iv_channel_type, R.drawable.ic_type_link)
            }

            else -> {
                // Rows are recycled, so the icon is cleared explicitly; otherwise a reused row
                // could keep the previous channel's icon.
                holder.setImageDrawable(R.id.iv_channel_type, null)
            }
        }
    }

}
