package com.galrodex.zaldador.ui.server.leftPanel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Shortcut

/** The chat's shortcut row: one chip per quick instruction of the channel, by its name. */
class ChannelShortcutsAdapter : BaseQuickAdapter<Shortcut, BaseViewHolder>(R.layout.item_channel_shortcut) {
    override fun convert(holder: BaseViewHolder, item: Shortcut) {
        holder.setText(R.id.tv_name, item.name)
    }
}
