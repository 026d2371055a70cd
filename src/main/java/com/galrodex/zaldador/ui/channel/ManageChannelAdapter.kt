/*
 * Lists ChannelSort rows, each wrapping either a CategoryV2 or a ChannelV2 in obj, with isCategory
 * telling which. convert picks each row's name and color by that flag and wires its more button to
 * the listener set through setOnManageChannelClickListener.
 */
package com.galrodex.zaldador.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV2
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.local.ChannelSort

/**
 * A server's categories with their channels, one row each: a category row opens its menu, a
 * channel row its settings.
 */
class ManageChannelAdapter(data: ArrayList<ChannelSort>) :
    BaseQuickAdapter<ChannelSort, BaseViewHolder>(R.layout.item_manage_channel, data) {
    /**
     * Null until set, and taps on the more button do nothing while it is null.
     */
    private var listener: OnManageChannelClickListener? = null

    fun setOnManageChannelClickListener(listener: OnManageChannelClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ChannelSort) {
        // Both casts are tried, but only the one matching isCategory is used; an obj of the other
        // type leaves that value null.
        val category = item.obj as? CategoryV2
        val channel = item.obj as? ChannelV2
        holder.setText(R.id.tv_name, if (item.isCategory) category?.name ?: "" else channel?.name ?: "")
        holder.setTextColor(R.id.tv_name, context.getColor(if (item.isCategory) R.color.txt_secondary else R.color.txt_main))
        holder.getView<android.view.View>(R.id.iv_more).setOnClickListener {
            // A category tap is passed on only for a non-null category, while a channel tap is
            // passed on even when the cast gave null.
            if (item.isCategory) category?.let { listener?.onCategoryMoreClick(it) }
            else listener?.onChannelSettingClick(channel)
        }
    }

    interface OnManageChannelClickListener {
        fun onChannelSettingClick(channel: ChannelV2?)
        fun onCategoryMoreClick(category: CategoryV2)
    }
}
