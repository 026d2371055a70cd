/*
 * Binds the replies under a Q&A comment to the item_qa_comment_reply layout through
 * BaseQuickAdapter, showing the author, the time, the like count and either a deleted notice or
 * the reply text with an optional picture. convert builds the text, adds a reply prefix when the
 * reply has a target, and sends link taps to the ReplyLogicCallBackListener with the holder's
 * position. Both the current user id and the highlight position are read during binding, so set
 * them before the rows bind. Lookup and removal by id scan the adapter's data list directly.
 */
package com.galrodex.zaldador.ui.dynamic

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadUrlImage
import com.galrodex.zaldador.ext.toLinkSpanned
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.model.bean.DynamicComment
import com.draggable.library.extension.ImageViewerHelper
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class QaCommentReplyAdapter :
    BaseQuickAdapter<DynamicComment, BaseViewHolder>(R.layout.item_qa_comment_reply) {
    private var replyListener: ReplyLogicCallBackListener? = null
    /**
     * Adapter position to flash once; -1 means none, and convert resets it to -1 after using it.
     */
    private var highlightPosition: Int = -1
    /**
     * Compared with each reply author's id to decide whether the writer tag is shown.
     */
    private var currentUserId: String = ""

    fun setCurrentUserId(userId: String) {
        currentUserId = userId
    }

    /**
     * 设置需要高亮展示的位置
     * @param position 需要展示的位置
     */
    fun setHighlightPosition(position: Int) {
        highlightPosition = position
    }

    fun setReplyLogicCallBackListener(listener: ReplyLogicCallBackListener) {
        replyListener = listener
    }

    /**
     * 预览图片大图
     * @param item DynamicComment
     * @param v View
     */
    private fun previewPicture(item: DynamicComment, v: View) {
        // The same COS file URL is passed as both image arguments, with the tapped view as the
        // source of the preview.
        ImageViewerHelper.showSimpleImage(
            context,
            QCosxmlManager.getFileUrl(item.picture),
            QCosxmlManager.getFileUrl(item.picture),
            v,
            true
        )
    }

    /**
     * 高亮指定位置
     */
    private fun highlightItem(helper: BaseViewHolder) {
        helper.getView<ConstraintLayout>(R.id.cl_reply_root_layout).background = ColorDrawable(
            helper.itemView.context.resources.getColor(R.color.color_p10_ff6f0a)
        )
        // The tint is cleared 800 ms after it is set, so a highlight is a brief flash rather than
        // a lasting state.
        Handler(Looper.getMainLooper()).postDelayed({
            clearHighlight(helper)
        }, 800)
    }

    /**
     * 清除高亮指定位置
     */
    private fun clearHighlight(helper: BaseViewHolder) {
        helper.getView<ConstraintLayout>(R.id.cl_reply_root_layout).background = ColorDrawable(
            helper.itemView.context.resources.getColor(R.color.transparent)
        )
    }

    /**
     * Every view whose visibility or colour depends on the item is set on every bind, because
     * recycled holders keep state from earlier items.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicComment) {
        item.user?.apply {
            loadImage(avatar, holder.getView<ImageView>(R.id.siv_avatar))
            holder.setText(R.id.tv_user_nickname, nickname)
            // The tag is hidden unless the reply's author id equals currentUserId.
            holder.setGone(R.id.tv_writer_tag, currentUserId != id)
            holder.setGone(
                R.id.iv_badge, TextUtils.isEmpty(item.user!!.badge_icon)
            )
            item.user!!.badge_icon?.let { badgeIcon ->
                loadUrlImage(badgeIcon, holder.getView<ImageView>(R.id.iv_badge))
            }

            val cmImg = holder.getView<ImageView>(R.id.iv_crown)
            // INVISIBLE rather than GONE keeps the crown's space, so the layout around the avatar
            // does not shift.
            if (!TextUtils.isEmpty(avatar_frame_icon)) {
                cmImg.visibility = View.VISIBLE
                loadUrlImage(avatar_frame_icon, cmImg)
            } else {
                cmImg.visibility = View.INVISIBLE
            }
        }
        // If like_count is 0 or less, the praise text is empty, so no "0" is shown.
        holder.setText(R.id.tv_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
            ?.setText(
                R.id.tv_praise,
                if (item.like_count > 0) item.like_count.formatCount() else ""
            )

        holder.getView<DynamicLikeIconView>(R.id.dlivLike).setLikeStatus(item.is_like)

        // The image and content views start hidden, and only the branches below reveal them.
        holder.setGone(R.id.siv_img, true)
            .setGone(R.id.tv_content, true)
        // A deleted reply hides the praise area and shows a fixed notice in the secondary colour
        // instead of its content.
        if (item.is_delete) {
            holder.setGone(R.id.ll_praise, true)
                .setGone(R.id.siv_img, true)
                .setGone(R.id.tv_content, false)
                .setTextColor(
                    R.id.tv_content,
                    holder.itemView.context.getColor(R.color.txt_secondary)
                )
                .setText(
                    R.id.tv_content,
                    holder.itemView.context.getString(R.string.txt_comment_reply_is_delete)
                )
        } else {

            holder.setGone(R.id.ll_praise, false)
                .setTextColor(
                    R.id.tv_content,
                    holder.itemView.context.getColor(R.color.txt_main)
                )
                .setGone(R.id.tv_content, TextUtils.isEmpty(item.content))


            val tvContent = holder.getView<TextView>(R.id.tv_content)
            // The touch listener lets the clickable spans made by toLinkSpanned respond to taps.
            tvContent.setOnTouchListener(LinkTouchMovementMethod.getInstance())

            // When pid differs from replied_id, the text becomes the reply label, a space, the
            // target's nickname, a full-width colon and the content. A null result becomes an
            // empty string.
            val hasReply = item.pid != item.replied_id
            val content = if (hasReply) {
                context.getString(R.string.reply) + " " + item.to_user!!.nickname + "：" + item.content
            } else {
                item.content
            } ?: ""
            val text = content.toLinkSpanned {
                replyListener?.onContentClick(holder.layoutPosition, item, it)
            }
            if (hasReply) {
                try {
                    // The colour runs from offset 3 to the nickname length plus 4. With the
                    // nickname "Ann" (length 3), that is offsets 3 to 7. The span therefore relies
                    // on the length of the prefix placed before the nickname.
                    text.setSpan(
                        ForegroundColorSpan(
                            context.getColor(R.color.txt_secondary)
                        ), 3, item.to_user!!.nickname.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                    // an out-of-range span is ignored and the text stays uncoloured
                }
            }
            tvContent.text = FaceManager.handlerEmojiText(text)
            // The picture view is shown only when a picture path exists, and tapping it opens the
            // full-size preview.
            item.picture?.let {
                holder.setGone(R.id.siv_img, false)
                loadImage(
                    QCosxmlManager.getFileUrl(it),
                    holder.getView<ImageView>(R.id.siv_img),
                    R.drawable.ps_ic_placeholder,
                    R.drawable.ps_ic_placeholder
                )
                holder.getView<ShapeableImageView>(R.id.siv_img)
                    .setOnClickListener {
                        previewPicture(item, it)
                    }
            }
        }


        // The highlight is posted 200 ms after binding. It fires only for the item at
        // highlightPosition and then is disabled by the reset below.
        if (getItemPosition(item) == highlightPosition) {
            Handler().postDelayed({
                highlightItem(holder)
            }, 200)
            // After the reset, later rebinds of the same row do not flash it again.
            highlightPosition = -1
        }
    }


    /**
     * This is a linear scan that returns the first comment with a matching id, or null.
     */
    fun findCommentById(objectId: String): DynamicComment? {
        for (comment in data) {
            if (objectId == comment.id) {
                return comment
            }
        }
        return null
    }

    /**
     * index is incremented before each comparison, so it equals the matching element's position.
     * The loop breaks right after removeAt, so the iterator is not advanced after the list
     * changes. Only the first match is removed.
     */
    fun removeCommentById(objectId: String) {
        var index = -1
        for (comment in data) {
            ++index
            if (objectId == comment.id) {
                data.removeAt(index)
                notifyItemRemoved(index)
                break
            }
        }
    }

    /**
     * content is the string that toLinkSpanned passes for the tapped link, and position is the
     * holder's layout position at tap time.
     */
    interface ReplyLogicCallBackListener {
        fun onContentClick(position: Int, item: Any?, content: String)
    }

}
