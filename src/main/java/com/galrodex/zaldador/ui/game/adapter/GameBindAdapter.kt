/*
 * Binds each bound game role into a row showing its avatar through Glide, its role name, and a
 * line combining platform text with area name.
 */
package com.galrodex.zaldador.ui.game.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.BindGame

class GameBindAdapter : BaseQuickAdapter<BindGame, BaseViewHolder>(R.layout.item_game_bind) {
    override fun convert(holder: BaseViewHolder, item: BindGame) {
        Glide.with(context)
            .load(item.role_avatar)
            .into(holder.getView<ImageView>(R.id.image))
        holder.setText(R.id.txt_name, item.role_name)
        // The two parts are joined by one space, with the platform text first.
        holder.setText(R.id.txt_platform_and_region,
            "${item.getPlatformString(context)} ${item.area_name}")
    }
}
