/*
 * Binds each BanInfo row of the ban list with the user's nickname, the remaining ban time, the
 * operator's name and an avatar loaded with Glide. Implementing LoadMoreModule gives the adapter
 * the loadMoreModule that the activity uses for cursor paging.
 */
package com.galrodex.zaldador.ui.server.prohibition

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatDurationRaw
import com.galrodex.model.bean.BanInfo

/**
 * item_prohibition supplies the row views whose ids convert fills; the activity registers that
 * layout's tv_relieve as the clickable child.
 */
class ProhibitionAdapter : BaseQuickAdapter<BanInfo, BaseViewHolder>(R.layout.item_prohibition),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BanInfo) {
        // left_time, in seconds, goes through formatDurationRaw before being placed in the
        // countdown format string.
        holder
            .setText(R.id.tv_user_name, item.nickname)
            .setText(
                R.id.tv_countdown,
                context.getString(
                    R.string.prohibition_relieve_countdown_format,
                    item.left_time.formatDurationRaw()
                )
            )
            .setText(
                R.id.tv_operator,
                context.getString(R.string.operator_format, item.opt_nickname)
            )
        // icon_default_avatar is the placeholder until the avatar loads.
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.icon_default_avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
    }
}
