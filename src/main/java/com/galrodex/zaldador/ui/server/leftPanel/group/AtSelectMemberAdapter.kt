/*
 * Binds rows for an @-mention member picker. Each ChannelMember gets an avatar, a main label and a
 * secondary label, and the special all-members entry shows a fixed drawable instead of a loaded
 * image.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ChannelMember

/**
 * 成员列表
 */
class AtSelectMemberAdapter(data: MutableList<ChannelMember>) :
    BaseQuickAdapter<ChannelMember, BaseViewHolder>(R.layout.item_at_select_member, data) {
    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        // "@所有人" 使用的特殊 uid
        if ("__kImSDK_MesssageAtALL__" == item.uid) {
            holder.setImageResource(R.id.siv_avatar, R.drawable.ic_at_all)
        } else {
            loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        }

        // A non-blank nickname becomes the main label, with uname below it. Otherwise uname moves
        // up and the secondary label is cleared, so a recycled row keeps no stale text.
        if (item.nickname.isNullOrBlank().not()) {
            holder.setText(R.id.tv_circle_nick, item.nickname)
                .setText(R.id.tv_nickname, item.uname)
        } else {
            holder.setText(R.id.tv_circle_nick, item.uname)
                .setText(R.id.tv_nickname, "")
        }
    }
}
