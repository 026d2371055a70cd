/*
 * Binds each CategoryV3 row to a name header, a divider and a nested list of its channels, and
 * reports a tap on a channel to one listener along with the owning category's id. The listener is
 * set through setOnChannelClickListener; while it is null, taps do nothing. Every bind builds a
 * new MsgNotifyChannelListAdapter, so nothing in the nested list carries over between rows.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV3
import com.galrodex.model.bean.ChannelV2

class MsgNotifyCategoryListAdapter :
    BaseQuickAdapter<CategoryV3,BaseViewHolder>(R.layout.item_msg_notify_category_list) {

    private var onChannelClickListener: OnChannelClickListener? = null


    interface OnChannelClickListener {
        fun onChannelClick(
            categoryId: String?,
            channelId: String?,
            channelName: String?,
            defaultMsgNotification: Int?
        )
    }

    override fun convert(holder: BaseViewHolder, item: CategoryV3) {
        // Keeping the category in the view tag lets code that holds only the view find the bound
        // item.
        holder.itemView.tag = item
        // If any step throws, runCatching swallows the exception and the row stays partly bound.
        runCatching {
            // The name is hidden when the id is empty. The divider check uses layoutPosition,
            // which counts headers: with 3 categories and 1 header, the row at position 3 hides
            // its divider.
            holder.setText(R.id.tv_category_name, item.name)
                .setGone(R.id.tv_category_name, TextUtils.isEmpty(item.id))
                // hide the divider on the last category
                .setGone(R.id.view_divider, data.size - 1 + headerLayoutCount == holder.layoutPosition)
            with(holder.getView<RecyclerView>(R.id.rv_channel_list)) {

                val channelListAdapter = MsgNotifyChannelListAdapter()
                layoutManager = LinearLayoutManager(context)
                adapter = channelListAdapter
                channelListAdapter.setList(item.channels)
                // The clicked entry is cast three times. If it is not a ChannelV2, the id, name
                // and msg_tip arguments are all null, but categoryId is still item.id.
                channelListAdapter.setOnItemClickListener { adapter, _, position ->
                    onChannelClickListener?.onChannelClick(
                        item.id, (adapter.getItemOrNull(position) as? ChannelV2)?.id,
                        (adapter.getItemOrNull(position) as? ChannelV2)?.name,
                        (adapter.getItemOrNull(position) as? ChannelV2)?.msg_tip
                    )
                }
            }
        }
    }


    fun setOnChannelClickListener(listener: OnChannelClickListener) {
        this.onChannelClickListener = listener
    }

}
