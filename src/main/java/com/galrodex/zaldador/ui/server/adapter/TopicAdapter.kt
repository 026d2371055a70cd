/*
 * Binds each ServerTopicBean into the row's tv_topic text with a leading hash sign.
 */
package com.galrodex.zaldador.ui.server.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerTopicBean

/**
 * The topics of a channel's header, shown as "#topic".
 */
class TopicAdapter : BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(R.layout.item_server_topic) {
    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        // A null topic falls back to an empty string, so the row still shows a lone "#".
        holder.setText(R.id.tv_topic, "#${item.topic ?: ""}")
    }
}
