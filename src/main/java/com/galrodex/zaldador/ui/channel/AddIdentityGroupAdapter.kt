package com.galrodex.zaldador.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.IdentityGroup

/**
 * Identity groups to add to a channel: name, and a check that is on for a selected group and
 * greyed for one already added.
 */
class AddIdentityGroupAdapter(data: ArrayList<IdentityGroup>) :
    BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_add_identity_group, data) {
    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.setImageResource(
            R.id.iv_check,
            when {
                item.is_add -> R.drawable.cb_select_unable
                item.is_select -> R.drawable.cb_select
                else -> R.drawable.cb_unselect
            }
        )
    }
}
