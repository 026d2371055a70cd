/*
 * Binds each Blacklist entry to one item_server_blacklist row, filling name, uid, operator,
 * formatted operation time and an optional remark, then loading the avatar with Glide.
 * LoadMoreModule adds the adapter library's load-more support so the list can page in more rows.
 */
package com.galrodex.zaldador.ui.server.blacklist

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Blacklist

class ServerBlacklistAdapter :
    BaseQuickAdapter<Blacklist, BaseViewHolder>(R.layout.item_server_blacklist),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Blacklist) {
        // created_at is read as seconds and multiplied by 1000 before formatting, so 1700000000
        // becomes 1700000000000 ms. A null value falls back to 0. The remark view is hidden when
        // remark is null or blank.
        holder
            .setText(R.id.tv_nickname, item.name)
            .setText(R.id.tv_uid, "#${item.user_id}")
            .setText(R.id.tv_operator, context.getString(R.string.operator_format, item.opt_user))
            .setText(
                R.id.tv_operator_time,
                context.getString(
                    R.string.operate_time_format,
                    TimeUtils.millis2String(
                        (item.created_at ?: 0L) * 1000,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
            )
            .setText(R.id.tv_remark, context.getString(R.string.blacklist_remark, item.remark))
            .setGone(R.id.tv_remark, item.remark.isNullOrBlank())
        // The default avatar icon shows while the image loads.
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.icon_default_avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
    }
}
