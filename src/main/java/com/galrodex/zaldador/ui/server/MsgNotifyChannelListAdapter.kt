package com.galrodex.zaldador.ui.server

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.MsgTip

/**
 * The channels of one category on the notify settings page: each name with how it notifies
 * (every message or only @ mentions).
 */
class MsgNotifyChannelListAdapter :
    BaseQuickAdapter<ChannelV2, BaseViewHolder>(R.layout.item_msg_notify_channel_list) {
    override fun convert(holder: BaseViewHolder, item: ChannelV2) {
        holder.setText(R.id.tv_channel_name, item.name ?: "")
        holder.setText(
            R.id.tv_notify,
            if (item.msg_tip == MsgTip.AT.type) R.string.notify_only_at else R.string.notify_all_messages
        )
    }
}
