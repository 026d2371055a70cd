/*
 * Binds each ChannelMember row to item_group_member, and LoadMoreModule lets the list's owner
 * append further pages of members through the adapter's load-more support.
 */
package com.galrodex.zaldador.ui.server.leftPanel.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ChannelMember

/**
 * A channel's members, paged: avatar and nickname; both open the member's card.
 */
class GroupMemberAdapter :
    BaseQuickAdapter<ChannelMember, BaseViewHolder>(R.layout.item_group_member), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        // The shown name falls back from nickname to uname, then to an empty string when both are
        // null.
        holder.setText(R.id.tv_user_title, item.nickname ?: item.uname ?: "")
        val avatar = holder.getView<ImageView>(R.id.ivMemberAvatar)
        // The avatar is cropped to a circle, and the default avatar shows while loading and when
        // loading fails.
        Glide.with(avatar).load(item.avatar).circleCrop()
            .placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).into(avatar)
    }
}
