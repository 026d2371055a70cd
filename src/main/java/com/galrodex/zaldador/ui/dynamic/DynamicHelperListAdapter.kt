/*
 * Binds each dynamic notification row in a load-more list: the sender's name and avatar, an
 * optional mention tag, a preview of the post and a description with time. Recycled rows are first
 * reset to hide both preview views. Then the post's deleted state, brief_type and event status
 * decide which preview shows and what text the description gets.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadUrlImage
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.galrodex.model.bean.DyEventType
import com.galrodex.model.bean.DynamicHelperItem
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class DynamicHelperListAdapter : BaseQuickAdapter<DynamicHelperItem, BaseViewHolder>(R.layout.item_dynamic_helper_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DynamicHelperItem) {
        item.user?.let {user ->
            holder.setText(R.id.tv_title, user.nickname)
            loadImage(user.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        }
        // Both preview views are hidden first so a recycled row shows nothing left over from its
        // previous item.
        holder.setGone(R.id.siv_bief_avatar, true)
            .setGone(R.id.tv_bief_des, true)
            .setGone(R.id.iv_at_tag, !(item.is_at ?: false))
            .setGone(R.id.v_line, holder.layoutPosition == data.size - 1)

        // 动态是否已被删除
        if (item.activity_status == 1) {
            // A deleted post shows a fixed delete icon in place of any preview.
            holder.setGone(R.id.siv_bief_avatar, false)
                .setImageResource(R.id.siv_bief_avatar, R.drawable.ic_dy_helper_delete)
        } else { // 动态简介图处理
            // Types 1 and 3 treat brief as an image URL, and type 2 as text with emoji; any other
            // value leaves both preview views hidden.
            when (item.brief_type) {
                // 1、图片
                1 -> {
                    holder.setGone(R.id.siv_bief_avatar, false)
                    loadUrlImage(item.brief, holder.getView<ImageView>(R.id.siv_bief_avatar))
                }
                // 2、纯文本
                2 -> {
                    holder.setGone(R.id.tv_bief_des, false)
                    holder.setText(R.id.tv_bief_des, FaceManager.handlerEmojiText(item.brief))
                }
                3 -> {
                    holder.setGone(R.id.siv_bief_avatar, false)
                    loadUrlImage(item.brief, holder.getView<ImageView>(R.id.siv_bief_avatar))
                }
            }
        }

        var des = item.event
        // These overrides apply only when the post still exists but the event itself has status 1.
        if (item.activity_status != 1 && item.event_status == 1) {
            if (item.event_type == DyEventType.ActivityEventLikeComment.type) {
                // For a like on a comment, the preview becomes the deleted-comment text instead of
                // any image.
                holder.setGone(R.id.siv_bief_avatar, true).setGone(R.id.tv_bief_des, false)
                    .setText(R.id.tv_bief_des, context.getString(R.string.txt_comment_is_delete))
            } else if (item.event_type == DyEventType.ActivityEventComment.type
                || item.event_type == DyEventType.ActivityEventCommentReply.type
            ) {
                // For comments and replies, the description itself is replaced instead of the
                // preview.
                des = context.getString(R.string.txt_comment_is_delete)
            }
        }
        holder.setText(R.id.tv_des, des)
        holder.setText(R.id.tv_create_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
    }
}
