/*
 * Shows each topic's text in a row, with the close button on every row or on none, as set by
 * showClose at construction.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerTopicBean

class TopicShowAdapter(
    private val showClose: Boolean
) : BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(R.layout.item_topic_show) {

    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        holder.setText(R.id.tv_topic, item.topic)
        val ivClose = holder.getViewOrNull<AppCompatImageView>(R.id.iv_topic_close)
        // GONE rather than INVISIBLE, so a hidden button takes up no space.
        ivClose?.visibility = if (showClose) View.VISIBLE else View.GONE
    }

}
