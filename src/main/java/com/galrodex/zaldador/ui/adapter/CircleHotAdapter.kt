package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.MineActivity

/**
 * A channel's pinned dynamics, one line each: the title, or the text when there is no title.
 */
class CircleHotAdapter : BaseQuickAdapter<MineActivity, BaseViewHolder>(R.layout.item_circle_hot) {
    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        holder.setText(R.id.tv_title, item.title?.takeIf { it.isNotBlank() } ?: item.content ?: "")
    }
}
