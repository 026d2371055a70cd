package com.galrodex.zaldador.ui.robot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.ServerRobot
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage

/** The robots already in the server, as avatars in a grid. */
class HasAddRobotAdapter : BaseQuickAdapter<ServerRobot, BaseViewHolder>(R.layout.item_has_add_robot) {
    override fun convert(holder: BaseViewHolder, item: ServerRobot) {
        loadImage(item.avatar, holder.getView(R.id.siv_avatar))
    }
}
