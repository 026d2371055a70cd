/*
 * Binds each IdentityGroup to an item_identity_group_manage row showing its name, its member count
 * and an icon tinted with the group's colour.
 */
package com.galrodex.zaldador.ui.server.identityGroup

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.IdentityGroup

/**
 * Rows come from the list the activity passes to setList, which it later edits in place by index.
 */
class IdentityGroupManageAdapter: BaseQuickAdapter<IdentityGroup, BaseViewHolder>(
    R.layout.item_identity_group_manage
) {

    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        // A null count is shown as 0 through the member_count_module format string.
        holder.setText(R.id.tv_identity_name, item.name)
            .setText(R.id.tv_identity_member_count, context.getString(R.string.member_count_module, item.count ?: 0L))
        // Color.parseColor throws on a missing or malformed colour. The exception is dropped and
        // the icon's colour filter is cleared.
        try {
            (holder.getView(R.id.iv_id_group) as ImageView).setColorFilter(Color.parseColor(item.colour))
        } catch (e: Exception) {
            (holder.getView(R.id.iv_id_group) as ImageView).clearColorFilter()
        }
    }
}
