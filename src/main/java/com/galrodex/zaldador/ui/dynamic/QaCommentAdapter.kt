/*
 * Binds top-level question-and-answer comments into rows, each with author details, text with
 * clickable links and emoji, an optional picture and a nested list of replies. convert fills a row
 * and builds a fresh QaCommentReplyAdapter for that row's replies through createReplyAdapter. That
 * adapter routes every reply tap, link tap and long press to the one replyListener, tagged with
 * the parent row's position. currentUserId and replyListener are read at bind time, so they should
 * be set before rows are bound. highlightPosition makes one parent row flash once, and
 * refreshReplies later finds a row's reply list through its bound view and redraws it with one
 * reply highlighted.
 */
package com.galrodex.zaldador.ui.dynamic

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.toLinkSpanned
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.layoutManager.ZhLinearLayoutManager
import com.galrodex.model.bean.DynamicComment
import com.draggable.library.extension.ImageViewerHelper
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import com.kingja.loadsir.core.LoadService

class QaCommentAdapter : BaseQuickAdapter<DynamicComment, BaseViewHolder>(
    R.layout.item_qa_comment
), LoadMoreModule {


    /**
     * Compared with each author's id so the writer tag shows only on comments by this user, and
     * handed to each reply adapter when it is built, so a later change reaches replies only after
     * the row is bound again.
     */
    var currentUserId = ""
    /**
     * Compared in convert with the item's index in data from getItemPosition, not with the layout
     * position.
     */
    var highlightPosition = -1 // -1 表示不高亮
    /** The error page over the list, when its screen registers one. */
    var loadService: LoadService<*>? = null

    companion object {

        /**
         * Paints the parent comment area with the highlight color and schedules clearHighlight on
         * the main looper, so the flash ends without any further call.
         */
        private fun highlightComment(holder: BaseViewHolder) {
            holder.getView<ConstraintLayout>(R.id.cl_parent_comment_layout).background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.color_p10_ff6f0a))

            // 800 毫秒后恢复原样
            Handler(Looper.getMainLooper()).postDelayed({
                clearHighlight(holder)
            }, 800)
        }

        private fun clearHighlight(holder: BaseViewHolder) {
            holder.getView<ConstraintLayout>(R.id.cl_parent_comment_layout).background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.transparent))
        }

        /**
         * Resolves the picture key to a URL through QCosxmlManager and passes that same URL twice,
         * opening the viewer from the tapped image view.
         */
        private fun showPictureViewer(
            commentAdapter: QaCommentAdapter,
            item: DynamicComment,
            imgView: View
        ) {
            ImageViewerHelper.showSimpleImage(
                commentAdapter.context, QCosxmlManager.getPictureUrl(item.picture), QCosxmlManager.getPictureUrl(item.picture), imgView, true
            )
        }

        /**
         * A tap on a reply row outside its child views is reported as a content click, with the
         * parent row's position, the reply's position in the nested list and the reply item, or
         * null if that position is out of range.
         */
        private fun onReplyItemClick(
            commentAdapter: QaCommentAdapter,
            parentPosition: Int, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            if (commentAdapter.replyListener != null) {
                (commentAdapter.replyListener as ReplyLogicCallBackListener).onContentClick(
                    parentPosition, position, adapter.getItemOrNull(position)
                )
            }
        }

        /**
         * Maps the tapped view id to one callback: avatar and nickname go to onAvatarClick, the
         * praise area to onPraiseClick along with the view, and content, time and content layout
         * to onContentClick, the same as a row tap. Other ids and a null replyListener do nothing.
         */
        private fun onReplyChildClick(
            commentAdapter: QaCommentAdapter,
            parentPosition: Int, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            when (view.id) {
                R.id.siv_avatar, R.id.tv_user_nickname_layout -> if (commentAdapter.replyListener != null) {
                    (commentAdapter.replyListener as ReplyLogicCallBackListener).onAvatarClick(
                        parentPosition, position, adapter.getItemOrNull(position)
                    )
                }

                R.id.ll_praise -> if (commentAdapter.replyListener != null) {
                    (commentAdapter.replyListener as ReplyLogicCallBackListener).onPraiseClick(
                        view, parentPosition, position, adapter.getItemOrNull(position)
                    )
                }

                R.id.ll_content_layout, R.id.tv_content, R.id.tv_time -> if (commentAdapter.replyListener != null) {
                    (commentAdapter.replyListener as ReplyLogicCallBackListener).onContentClick(
                        parentPosition, position, adapter.getItemOrNull(position)
                    )
                }
            }
        }
    }

    /**
     * Author fields are bound only when user is non-null. The badge is hidden when badge_icon is
     * empty, and the crown is made INVISIBLE rather than GONE when there is no frame icon, so it
     * keeps its space in the layout.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicComment) {
        if (item.user != null) {
            loadImage(item.user!!.avatar, holder.getView(R.id.siv_avatar))
            holder.setText(R.id.tv_user_nickname, item.user!!.nickname)
                .setGone(R.id.tv_writer_tag, currentUserId != item.user!!.id)
                .setGone(R.id.iv_badge, TextUtils.isEmpty(item.user!!.badge_icon))
            item.user!!.badge_icon?.let { loadImage(it, holder.getView(R.id.iv_badge)) }
            val mIvCrown: ImageView = holder.getView(R.id.iv_crown)
            if (!TextUtils.isEmpty(item.user!!.avatar_frame_icon)) {
                mIvCrown.visibility = View.VISIBLE
                loadImage(item.user!!.avatar_frame_icon, mIvCrown)
            } else {
                mIvCrown.visibility = View.INVISIBLE
            }
        }
        // The like count text is blank at zero or below; otherwise formatCount formats it.
        holder.setText(R.id.tv_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
            ?.setText(
                R.id.tv_praise,
                if (item.like_count > 0) item.like_count.formatCount() else ""
            )
        holder.getView<DynamicLikeIconView>(R.id.dlivLike).setLikeStatus(item.is_like)
        // Picture and text start hidden and the branches below reveal them. The divider shows on
        // every row except the last data row: with 4 items and 1 header, the last row has
        // layoutPosition 4 = 4 - 1 + 1, so its divider is hidden.
        holder.setGone(R.id.siv_img, true).setGone(R.id.tv_content, true)
            .setVisible(R.id.view_divider, data.size - 1 + headerLayoutCount != holder.layoutPosition)
        // A deleted comment hides the praise area and picture and shows the deleted-comment string
        // in the secondary color in place of its content.
        if (item.is_delete) {
            holder.setGone(R.id.ll_praise, true).setGone(R.id.siv_img, true)
                .setGone(R.id.tv_content, false).setTextColor(
                    R.id.tv_content, holder.itemView.context.getColor(R.color.txt_secondary)
                ).setText(
                    R.id.tv_content, holder.itemView.context.getString(R.string.txt_comment_is_delete)
                )
        } else {
            // The main text color is set again here because a recycled holder may last have shown
            // a deleted comment in the secondary color.
            holder.setGone(R.id.ll_praise, false)
                .setTextColor(
                    R.id.tv_content, holder.itemView.context.getColor(R.color.txt_main)
                ).setGone(R.id.tv_content, TextUtils.isEmpty(item.content))
            val contentView: TextView = holder.getView(R.id.tv_content)
            // Without this touch listener the link spans built below would not react to taps.
            contentView.setOnTouchListener(LinkTouchMovementMethod.getInstance())

            // Link taps pass the row's layoutPosition as both the parent and child position, with
            // the comment itself as the item.
            val spannable = (item.content ?: "").toLinkSpanned { link ->
                replyListener?.onLinkClick(holder.layoutPosition, holder.layoutPosition, item, link)
            }
            val emojiTxt = FaceManager.handlerEmojiText(spannable)
            contentView.text = emojiTxt

            // Only a non-null picture key shows the image, loaded with ps_ic_placeholder passed
            // for both drawable arguments; tapping it opens the viewer.
            if (item.picture != null) {
                holder.setGone(R.id.siv_img, false)
                loadImage(
                    QCosxmlManager.getPictureUrl(item.picture),
                    holder.getView(R.id.siv_img),
                    R.drawable.ps_ic_placeholder,
                    R.drawable.ps_ic_placeholder,
                )
                holder.getView<ShapeableImageView>(R.id.siv_img).setOnClickListener {
                    //pic
                    showPictureViewer(this, item, it)
                }
            }
        }

        // The reply list is rebuilt on every bind with a new layout manager and a new adapter over
        // a fresh list copied from childs, so the nested adapter never holds the comment's own
        // list. Nested scrolling is off so the outer list does the scrolling.
        val rv: RecyclerView = holder.getView(R.id.rv_reply_list)
        rv.layoutManager = ZhLinearLayoutManager(context)
        rv.isNestedScrollingEnabled = false
        val datas: ArrayList<DynamicComment> = ArrayList<DynamicComment>()
        if (item.childs != null) {
            datas.addAll(item.childs!!)
        }
        // This index into data is captured by every reply callback below and is compared with
        // highlightPosition.
        val parentPosition = getItemPosition(item)
        val replyAdapter = createReplyAdapter(parentPosition, datas)
        rv.adapter = replyAdapter
        // 设置是否显示 "还有更多"
        val numberBackstage = item.child_count
        val size = datas.size
        val textView: TextView = holder.getView(R.id.tv_replay_pack_up_or_unfold)
        // The more-replies label shows only when child_count is above 2 and above the number of
        // loaded replies: child_count 7 with 2 loaded shows the string formatted with 5. In that
        // case fromNetWorkDone is also cleared.
        if (numberBackstage > 2) {
            if (numberBackstage > size) {
                textView.visibility = View.VISIBLE
                item.fromNetWorkDone = false
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, textView.context.resources.getDrawable(R.drawable.icon_unfold), null
                )
                val showMoreNumber = numberBackstage - size
                if (showMoreNumber > 0) {
                    textView.text =
                        String.format(textView.context.getString(R.string.txt_search_more_reply), showMoreNumber)
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                textView.visibility = View.GONE
            }
        } else {
            textView.visibility = View.GONE
        }

        // 高亮
        if (parentPosition == highlightPosition) {
            Handler().postDelayed({
                highlightComment(holder)
            }, 200)
            highlightPosition = -1 // 只高亮一次
        }

    }


    /**
     * refreshReplies stops when this lookup finds no bound view for the row.
     */
    fun getReplyRecyclerView(parentPosition: Int): RecyclerView? {
        return getViewByPosition(parentPosition, R.id.rv_reply_list) as RecyclerView?
    }

    /**
     * Wires one reply adapter to a parent row. parentPosition is fixed here, so every event from
     * this nested list is reported against the row it was built for.
     */
    fun createReplyAdapter(
        parentPosition: Int, childList: ArrayList<DynamicComment>
    ): QaCommentReplyAdapter {
        val adapter = QaCommentReplyAdapter()
        adapter.setCurrentUserId(currentUserId)
        adapter.setList(childList)
        adapter.addChildClickViewIds(
            R.id.siv_avatar,
            R.id.tv_user_nickname_layout,
            R.id.ll_praise,
            R.id.tv_content,
            R.id.tv_time,
            R.id.ll_content_layout
        )
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            onReplyChildClick(this@QaCommentAdapter, parentPosition, adapter, view, position)
        })
        // Link taps inside a reply arrive as onContentClick on the reply adapter's own interface
        // and are passed on as onLinkClick, with the parent position added.
        adapter.setReplyLogicCallBackListener(object : QaCommentReplyAdapter.ReplyLogicCallBackListener {
            override fun onContentClick(position: Int, item: Any?, linkStr: String) {
                if (replyListener != null) {
                    (replyListener as ReplyLogicCallBackListener).onLinkClick(parentPosition, position, item, linkStr)
                }
            }

        })
        adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            onReplyItemClick(this@QaCommentAdapter, parentPosition, adapter, view, position)
        })

        adapter.addChildLongClickViewIds(
            R.id.siv_avatar,
            R.id.tv_user_nickname_layout,
            R.id.tv_content,
            R.id.cl_reply_root_layout,
            R.id.ll_content_layout
        )
        // The reply's root layout is passed as the anchor view, and no callback is made if it
        // cannot be found. Returning true consumes the long press, so no click follows it.
        adapter.setOnItemChildLongClickListener(OnItemChildLongClickListener { adapter, view, position ->
            if (replyListener != null) {
                val subView = adapter.getViewByPosition(position, R.id.cl_reply_root_layout)
                if (subView != null) {
                    (replyListener as ReplyLogicCallBackListener).onReplyLongPress(
                        subView, parentPosition, position, adapter.getItemOrNull(position)
                    )
                }
            }
            true
        })


        return adapter

    }


    /**
     * The single receiver for events from this adapter and from every nested reply adapter; each
     * call is skipped while it is null.
     */
    var replyListener: ReplyLogicCallBackListener? = null

    /**
     * Does nothing when the parent row has no reply list on screen. Otherwise it casts that list's
     * adapter to QaCommentReplyAdapter, sets the reply to highlight and redraws all replies.
     */
    fun refreshReplies(parentPosition: Int, highlightPosition: Int) {
        val rv = getReplyRecyclerView(parentPosition) ?: return
        val replyAdapter = rv.adapter as QaCommentReplyAdapter
        replyAdapter.setHighlightPosition(highlightPosition)
        replyAdapter.notifyDataSetChanged()
    }

    /**
     * In every callback, parentPosition is the comment's index in data, position is the reply's
     * index in the nested list, and item is the reply or null.
     */
    interface ReplyLogicCallBackListener {
        fun onReplyLongPress(view: View, parentPosition: Int, position: Int, item: Any?)

        fun onLinkClick(parentPosition: Int, position: Int, item: Any?, linkStr: String)

        fun onContentClick(parentPosition: Int, position: Int, item: Any?)

        fun onPraiseClick(view: View, parentPosition: Int, position: Int, item: Any?)

        fun onAvatarClick(parentPosition: Int, position: Int, item: Any?)
    }
}
