package com.galrodex.zaldador.ui.robot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadCircleImage
import com.galrodex.model.bean.ServerRobot

/** The server's robots in a row; the one whose features are listed (mPosition) is marked. */
class RobotAdapter : BaseQuickAdapter<ServerRobot, BaseViewHolder>(R.layout.item_robot) {
    var mPosition = 0
        private set

    fun setCheckPosition(position: Int) {
        mPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: ServerRobot) {
        loadCircleImage(item.avatar, holder.getView(R.id.iv_avatar))
        holder.setGone(R.id.view_check, holder.bindingAdapterPosition != mPosition)
    }
}
