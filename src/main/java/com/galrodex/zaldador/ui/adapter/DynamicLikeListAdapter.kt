/*
 * Fills each row of likers with the nickname and a circle-cropped avatar; LoadMoreModule adds the
 * adapter's load-more at the end of the list.
 */
package com.galrodex.zaldador.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.LikeUser

/**
 * The users who liked a dynamic, paged: avatar and nickname per row.
 */
class DynamicLikeListAdapter :
    BaseQuickAdapter<LikeUser, BaseViewHolder>(R.layout.item_dynamic_like_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LikeUser) {
        holder.setText(R.id.tv_nickname, item.nickname)
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        // The default avatar shows while the image loads and stays if loading fails; loading into
        // the same view replaces a recycled row's earlier request.
        Glide.with(avatar).load(item.avatar).circleCrop()
            .placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).into(avatar)
    }
}
