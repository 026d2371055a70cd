/*
 * Binds charm leaderboard rows: the avatar, the rank from order, the nickname and the charm value
 * passed through formatNumber, next to a label read from string resources. The adapter starts with
 * no data, so rows appear only once a list is supplied.
 */
package com.galrodex.zaldador.ui.user.charm

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatNumber
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.CharmItem

class CharmRankingAdapter :
    BaseQuickAdapter<CharmItem, BaseViewHolder>(R.layout.item_chat_leader_board_ranking, null) {
    override fun convert(holder: BaseViewHolder, item: CharmItem) {
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        holder.setText(R.id.tv_position, item.order.toString())
        holder.setText(R.id.tv_user_name, item.nick_name)
        holder.setText(R.id.tv_guard_num, item.charm.formatNumber())
        holder.setText(R.id.tv_guard_num_title,holder.itemView.context.getString(R.string.charm_value))
    }
}
