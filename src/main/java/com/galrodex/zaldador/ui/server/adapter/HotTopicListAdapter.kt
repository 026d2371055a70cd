/*
 * Binds hot-topic rows: the title with a trailing badge chosen by the topic tag, participant and
 * post counts, the description and the cover image.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.TopicType

class HotTopicListAdapter(data: ArrayList<ServerTopicBean>): BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(R.layout.item_hot_topic_list_item, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        holder.setText(R.id.tv_title, item.topic)
        val titleView = holder.getView<TextView>(R.id.tv_title)
        // An unknown tag gives null, which also clears a badge left over from a recycled row.
        val drawableToSet = when (item.tag) {
            TopicType.TOPIC_NEW.value -> context.getDrawable(R.drawable.ic_topic_new)
            TopicType.TOPIC_POPULARITY.value -> context.getDrawable(R.drawable.ic_topic_popularity)
            TopicType.TOPIC_ACTIVITY.value -> context.getDrawable(R.drawable.ic_topic_activity)
            else -> null
        }

        titleView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawableToSet,
            null
        )
        // Null counts show as 0; for example, 12 participants and a null post count give "12人在讨论
        // 0条动态".
        holder.setText(R.id.tv_comment_and_dy, "${item.total_participate?:0}人在讨论  " + "${item.total_activity?:0}条动态")

        holder.setText(R.id.tv_des, item.desc)
        loadImageWithFallback(item.topic_cover, holder.getView<ImageView>(R.id.siv_avatar))
    }
}
