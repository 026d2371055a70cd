/*
 * Binds each Blacklist entry into an item_server_blacklist row: nickname, user id prefixed with
 * "#", operator, formatted operation time, optional remark and avatar. LoadMoreModule lets the
 * list page in more entries.
 */
package com.galrodex.zaldador.ui.circle.server.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.Blacklist

class ServerBlacklistAdapter :
    BaseQuickAdapter<Blacklist, BaseViewHolder>(R.layout.item_server_blacklist), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Blacklist) {
        // created_at is treated as seconds and multiplied by 1000 for TimeUtils, and null becomes
        // 0. The remark view is hidden when the remark is null or blank.
        holder.setText(R.id.tv_nickname, item.name)
            .setText(R.id.tv_uid, "#${item.user_id}")
            .setText(R.id.tv_operator, context.getString(R.string.operator_format, item.opt_user))
            .setText(
                R.id.tv_operator_time,
                context.getString(
                    R.string.operate_time_format,
                    TimeUtils.millis2String((item.created_at ?: 0) * 1000, "yyyy-MM-dd HH:mm:ss")
                )
            )
            .setText(R.id.tv_remark, context.getString(R.string.blacklist_remark, item.remark))
            .setGone(R.id.tv_remark, item.remark.isNullOrBlank())
        holder.getView<ImageView>(R.id.siv_avatar).run {
            loadImage(item.avatar, this)
        }

    }
}
