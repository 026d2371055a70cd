package com.galrodex.zaldador.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.IdentityGroup

/**
 * The identity groups picked so far, as chips; tapping one removes it.
 */
class AddHasSelectIdentityGroupAdapter(data: ArrayList<IdentityGroup>) :
    BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_add_has_select_identity_group, data) {
    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
