package com.galrodex.zaldador.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.GameCard
import com.galrodex.zaldador.R

/**
 * The user's bound game-role cards, each as wide as setItemWidth asks, with a manage icon
 * (iv_role_manager) that the page listens to.
 */
class GameRoleBindAdapter(val showStrategy: Boolean = false) :
    BaseQuickAdapter<GameCard, BaseViewHolder>(R.layout.item_game_role_bind) {
    private var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: GameCard) {
        if (itemWidth > 0) holder.itemView.layoutParams = holder.itemView.layoutParams.apply { width = itemWidth }
        holder.setText(R.id.txt_role_name, item.role_name ?: item.role_id)
        holder.setText(R.id.txt_server, item.area_name ?: item.server_id)
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
    }
}
