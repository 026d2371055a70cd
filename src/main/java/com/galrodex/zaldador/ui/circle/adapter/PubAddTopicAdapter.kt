package com.galrodex.zaldador.ui.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerTopicBean

/**
 * Topics to add to a post: each row shows "#topic" and its description; the row (ll_topic) is the
 * tap target.
 */
class PubAddTopicAdapter : BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(R.layout.item_pub_add_topic) {
    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        holder.setText(R.id.tv_topic, "#${item.topic ?: ""}")
        holder.setText(R.id.tv_des, item.desc ?: "")
    }
}
