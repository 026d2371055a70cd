package com.galrodex.zaldador.ui.robot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.RobotMarket
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage

/** The robots of the store, each with its add button (txt_add), which reads "added" once it is in the server. */
class AllRobotAdapter : BaseQuickAdapter<RobotMarket, BaseViewHolder>(R.layout.item_all_robot) {
    override fun convert(holder: BaseViewHolder, item: RobotMarket) {
        loadImage(item.avatar, holder.getView(R.id.siv_avatar))
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_desc, item.description)
        holder.setText(R.id.txt_add, if (item.status == 1) R.string.already_add else R.string.add)
    }
}
