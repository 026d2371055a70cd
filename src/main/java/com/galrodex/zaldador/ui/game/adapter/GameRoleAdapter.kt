/*
 * Keeps the selection as a position, with -1 meaning none. convert paints the row at the selected
 * position bg_third and every other row bg_main. setSelectedPosition does not notify, so the
 * caller must refresh the old and new rows. getSelectedRole returns null for -1 or any position
 * outside the data.
 */
package com.galrodex.zaldador.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.RoleInfo

/** The roles of one platform and area to pick from; the picked row is highlighted (none at first). */
class GameRoleAdapter : BaseQuickAdapter<RoleInfo, BaseViewHolder>(R.layout.item_game_role) {
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: RoleInfo) {
        holder.setBackgroundColor(R.id.ll_role, context.getColor(if (selectedPosition == holder.adapterPosition) R.color.bg_third else R.color.bg_main))
        holder.setText(R.id.txt_role_name, item.role_name)
        holder.setText(R.id.txt_role_area, item.zone_name ?: item.area_name)
    }

    fun getSelectedRole(): RoleInfo? = data.getOrNull(selectedPosition)

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * A new list clears the selection, so a selection must be set after setList.
     */
    override fun setList(list: Collection<RoleInfo>?) {
        selectedPosition = -1
        super.setList(list)
    }
}
