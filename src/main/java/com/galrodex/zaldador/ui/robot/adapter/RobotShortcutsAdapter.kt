package com.galrodex.zaldador.ui.robot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.RobotFeatures

/** A robot's features that a channel can add as shortcuts; added ones are marked. */
class RobotShortcutsAdapter :
    BaseQuickAdapter<RobotFeatures, BaseViewHolder>(R.layout.item_robot_shortcut) {
    override fun convert(holder: BaseViewHolder, item: RobotFeatures) {
        holder.setText(R.id.tv_name, item.name ?: item.id)
        holder.setText(R.id.tv_state, if (item.is_added) R.string.added else R.string.add)
    }
}
