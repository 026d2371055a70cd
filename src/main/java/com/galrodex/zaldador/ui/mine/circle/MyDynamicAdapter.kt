/*
 * Binds each MineActivity post to a card with a fixed width and a cover whose height depends on
 * the media type. For picture posts, the first picture's size is scaled into the card width and
 * clamped between a minimum and a maximum. Video posts get a fixed height. Held views are
 * recycled, so convert first clears the cover and resets its height before it applies the current
 * item. Text falls back from content_link to content, and from title to the formatted content. The
 * top margin of the bottom row depends on which of the title and server label are shown.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatContent
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.parseImageSize
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

/**
 * When showServerName is false, the server label is always hidden. When showVisibilityTag is true,
 * the tag shows only for posts whose visible value matches DYNAMIC_VISIBILITY_AUTHOR.
 */
class MyDynamicAdapter (
    data: ArrayList<MineActivity>,
    private val showServerName: Boolean = true,
    private val showVisibilityTag: Boolean = false
) : BaseQuickAdapter<MineActivity, BaseViewHolder>(R.layout.item_my_dynamic, data), LoadMoreModule {

    /**
     * Computed once when the adapter is built. It is used both as the card width and as the target
     * width in calculateImageHeight, so the cover scaling matches the card.
     */
    private val itemWidth: Int = ZHScreenUtils.getItemWidth(26f, 2)

    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        // A non-blank content_link wins. Otherwise content is used, or "" when content is null.
        val content = if (item.content_link.isNullOrBlank()) {
            item.content ?: ""
        } else {
            item.content_link
        }

        val rlDynamic: RelativeLayout = holder.getView(R.id.rl_dynamic)
        rlDynamic.layoutParams.width = itemWidth

        val ivContent: ImageView = holder.getView<ShapeableImageView>(R.id.siv_content)
        // Type 1 sizes the cover from the first picture and type 2 uses a fixed 180dp. Any other
        // type, or a picture post without pictures, gets an empty cover of the default height.
        Glide.with(context).clear(ivContent)
        // Clearing the pending Glide request and the drawable keeps a recycled holder from
        // showing, or later receiving, the previous item's cover.
        ivContent.setImageDrawable(null)
        ivContent.layoutParams.height = calculateImageHeight(null)
        if (item.media_type == 1) {
            val imageList = item.pictures
            if (imageList != null && imageList.size > 0) {
                ivContent.layoutParams.height = calculateImageHeight(imageList[0])
                Glide.with(context)
                    .load(imageList[0] + QCosxmlManager.IMAGE_URL_SUFFIX).into(ivContent)
            }
        } else if (item.media_type == 2) {
            val imageHeight = ZHScreenUtils.dp2px(180f)
            ivContent.layoutParams.height = imageHeight
            Glide.with(context)
                .load(item.video_thumbnail + QCosxmlManager.IMAGE_URL_SUFFIX).into(ivContent)
        }
        // A null count is treated as 0, and a formatted "0" is shown as blank text, so posts
        // without comments show no number.
        val s = (item.comment_count ?: 0L).formatCount()
        holder.setText(R.id.tv_server_from, item.server_name)
            .setGone(R.id.tv_server_from, item.server_name.isNullOrBlank() || !showServerName)
            .setText(R.id.tv_user_name, item.user?.nickname)
            .setText(R.id.tv_comment, if (s != "0") s else "")
            .setVisible(R.id.tv_dynamic_visibility, showVisibilityTag &&
                    item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value)
            .setVisible(R.id.iv_type_video, item.media_type == 2)
            .setText(com.galrodex.imkit.R.id.tv_title,
                FaceManager.handlerEmojiText(if (item.title.isNullOrBlank()) content.formatContent().toString() else item.title))
        Glide.with(context)
            .load(item.user?.avatar)
            .into(holder.getView<ImageView>(R.id.siv_avatar))

        // True only when both title and content are blank. In that case the title view is hidden
        // at the end of convert.
        val isVisibleTitle = item.title.isNullOrBlank() && content.isNullOrBlank()

        // Read after the setGone above, so it reflects this item's server label rather than the
        // recycled holder's old state.
        val isVisibleServer = holder.getView<TextView>(R.id.tv_server_from).visibility != View.GONE
        // For example, no title text and no server label gives a 0 margin. Title text with no
        // server label gives 10dp. A shown server label gives 6dp in either case.
        val space = when {
            (isVisibleTitle && !isVisibleServer) -> 0
            !isVisibleServer -> ZHScreenUtils.dp2px(10f)
            else -> ZHScreenUtils.dp2px(6f)
        }
        val layoutParams = holder.getView<LinearLayout>(R.id.ll_bottom).layoutParams
        (layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, space, 0, 0)
        holder.setGone(com.galrodex.imkit.R.id.tv_title, isVisibleTitle)
    }

    /**
     * With no path, returns the default 180dp. Otherwise the picture is scaled to itemWidth and
     * clamped to the 120dp–260dp range. For example, with itemWidth 500px, a 1000x3000 picture
     * gives 1500px, which is cut to 260dp. A 1000x100 picture gives 50px, which is raised to
     * 120dp.
     */
    private fun calculateImageHeight(imagePath: String?): Int {
        var imageHeight = ZHScreenUtils.dp2px(180f)
        imagePath?.let {
            val originWidth = parseImageSize(it)[0]
            val originHeight = parseImageSize(it, defaultHeight = imageHeight)[1]
            val localScreenWidth = itemWidth
            imageHeight = localScreenWidth * originHeight / originWidth
            val maxImageHeight = ZHScreenUtils.dp2px(260f) // 封面最大高度
            val minImageHeight = ZHScreenUtils.dp2px(120f) // 封面最小高度
            imageHeight = if (imageHeight > maxImageHeight) {
                maxImageHeight
            } else {
                maxOf(imageHeight, minImageHeight)
            }
        }
        return imageHeight
    }
}
