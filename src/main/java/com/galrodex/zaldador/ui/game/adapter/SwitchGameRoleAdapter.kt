/*
 * Binds each RoleInfo row of the role-switch list: the role name as title, a check mark only on
 * the row at selectedPosition, and an optional zone-and-area subtitle.
 */
package com.galrodex.zaldador.ui.game.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.RoleInfo

class SwitchGameRoleAdapter : BaseQuickAdapter<RoleInfo, BaseViewHolder>(R.layout.item_switch_game_role) {

    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: RoleInfo) {
        holder.setText(R.id.txt_title, item.role_name)
        holder.setVisible(R.id.iv_checked, holder.adapterPosition == selectedPosition)

        // The subtitle shows only when role and area names are both set; a null zone_name becomes
        // empty, so zone null and area "A" shows " A".
        if (!TextUtils.isEmpty(item.role_name) &&
            !TextUtils.isEmpty(item.area_name)) {
            holder.setGone(R.id.txt_area, false)
            holder.setText(R.id.txt_area, "${item.zone_name ?: ""} ${item.area_name}")
        } else {
            holder.setGone(R.id.txt_area, true)
        }
    }

}
