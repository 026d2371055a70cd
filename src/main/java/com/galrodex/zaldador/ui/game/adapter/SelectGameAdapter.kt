/*
 * Binds each GameBean row of item_select_game. Glide, using the adapter's context, loads the
 * game's icon into iv_game_icon, and txt_game_name shows its name.
 */
package com.galrodex.zaldador.ui.game.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.GameBean

/** The games a role can be bound in: icon and name. */
class SelectGameAdapter : BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.item_select_game) {
    override fun convert(holder: BaseViewHolder, item: GameBean) {
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_game_icon))
        holder.setText(R.id.txt_game_name, item.name)
    }
}
