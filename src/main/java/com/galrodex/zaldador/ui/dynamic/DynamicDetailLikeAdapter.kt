/*
 * Binds each LikeUser row of item_dynamic_detail_like. Glide loads the user's avatar into
 * iv_avatar, cropped to a circle. The default avatar drawable shows while the image loads and
 * stays if loading fails.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.LikeUser

/**
 * The row of liker avatars under a dynamic.
 */
class DynamicDetailLikeAdapter : BaseQuickAdapter<LikeUser, BaseViewHolder>(R.layout.item_dynamic_detail_like) {
    override fun convert(holder: BaseViewHolder, item: LikeUser) {
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        Glide.with(avatar).load(item.avatar).circleCrop()
            .placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).into(avatar)
    }
}
