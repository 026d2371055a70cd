package com.galrodex.zaldador.ui.robot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Shortcut

/** The shortcuts a channel shows now, each with a remove button (iv_remove). */
class CurrentShortcutsAdapter :
    BaseQuickAdapter<Shortcut, BaseViewHolder>(R.layout.item_current_shortcut) {
    init {
        addChildClickViewIds(R.id.iv_remove)
    }

    override fun convert(holder: BaseViewHolder, item: Shortcut) {
        holder.setText(R.id.tv_name, item.name)
    }
}
