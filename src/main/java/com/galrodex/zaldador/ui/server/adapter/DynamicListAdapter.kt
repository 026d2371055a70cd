/*
 * Binds feed posts (MineActivity) into RecyclerView rows, using one layout for question posts and
 * a shared layout for the other registered display types. convert first fills the title and
 * content text with tag icons and a link-aware touch listener, then the vote block and container
 * styling. It then hides every media container and re-shows only the one this item needs (single
 * image, picture grid or video), and finally binds author info, time, keyword highlighting and the
 * admin mask. The constructor flags and viewStyle decide margins, backgrounds and picture sizes,
 * while highlightKeyword, channelType and linkClickListener are read again on every bind.
 * setActivity must be called first, or picture taps open nothing.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.ext.addTagIcons
import com.galrodex.zaldador.ext.escapeRegex
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.formatDynamicTime
import com.galrodex.zaldador.ext.parseImageSize
import com.galrodex.zaldador.ext.imageViewerExtra
import com.galrodex.zaldador.ext.isGif
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.toLinkSpanned
import com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.rvDecoration.GridItemDecoration
import com.galrodex.zaldador.widget.vote.VoteLayoutInList
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.draggable.library.extension.ImageViewerHelper
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

import java.util.regex.Pattern

/**
 * viewStyle 3 selects the inset card style (10dp margins, rounded background, 44dp picture
 * insets), and 11 shows the source server name; any other value gets the default 16dp-margin
 * style.
 */
class DynamicListAdapter(
    private val transparentBackground: Boolean = false,
    private val showRecommendTag: Boolean = false,
    private val viewStyle: Int = 0
) : BaseMultiItemQuickAdapter<MineActivity, BaseViewHolder>(), LoadMoreModule {
    /**
     * When non-empty, every match in the title and content is coloured after binding; the empty
     * default turns highlighting off.
     */
    var highlightKeyword: String = ""

    /**
     * Compared with the recommend channel type in collectTagIcons to cap tag icons at one. It is
     * read at bind time, so changing it only affects rows bound afterwards.
     */
    var channelType: Int = 0

    /**
     * Stays null until setActivity is called; while null, taps on pictures do nothing.
     */
    private var hostActivity: Activity? = null

    /**
     * Receives the parsed link bean and the raw link string for each link tapped inside post
     * content.
     */
    var linkClickListener: ((DefineLinkBean?, String) -> Unit)? = null

    /**
     * Gap between grid cells in dp, used both by the cell size maths and by GridItemDecoration.
     */
    private var itemSpacing = 3f

    /**
     * Cell edge in px for a 3-column grid: screen width minus two gaps and 32dp of side insets,
     * divided by 3. For example, on a 1080px screen at density 3: (1080 - dp2px(38) = 114) / 3 =
     * 322px. The init block overwrites this value.
     */
    private var pictureSize: Int =
        (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(itemSpacing * 2 + 32f)) / 3

    /**
     * Display type values map to layouts; DEFAULT and STRATEGY_NOTICE share the pure layout, so
     * both go through the non-question branch of convert.
     */
    init {
        addItemType(
            CircleChannelDisplayType.DEFAULT.value,
            R.layout.item_dynamic_normal_pure
        )
        addItemType(
            CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value,
            R.layout.item_dynamic_normal_pure
        )
        addItemType(
            CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value,
            R.layout.item_dynamic_normal_mix_question
        )

        // Recomputes the cell size now that viewStyle is known. Style 3 uses 44dp insets, so the
        // same 1080px screen gives (1080 - 150) / 3 = 310px.
        pictureSize = if (viewStyle == 3) {
            (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(itemSpacing * 2 + 44f)) / 3
        } else {
            (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(itemSpacing * 2 + 32f)) / 3
        }
    }

    fun setActivity(activity: Activity) {
        hostActivity = activity
    }

    /**
     * Binding order matters: text first, because keyword highlighting near the end rewrites the
     * text already set on tv_title and tv_content.
     */
    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        if (holder.itemViewType == CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value) {
            val title = item.title
            val hasTitle = !title.isNullOrEmpty()

            // Prefers content_link whenever it has non-blank text, otherwise falls back to
            // content, and to an empty string when both are missing.
            val content = if (item.content_link.isNullOrBlank()) item.content ?: "" else item.content_link

            val rLink =
                content.toLinkSpanned {
                    // toLinkSpanned passes the tapped link string, which is handed on both parsed
                    // and raw.
                    linkClickListener?.invoke(it.parseDefineLink(), it)
                }
            holder.setGone(R.id.tv_title, !hasTitle)
            holder.getViewOrNull<TextView>(R.id.tv_content)?.apply {
                // Content gets 2 lines under a title and 4 when it stands alone.
                maxLines = if (hasTitle) 2 else 4
                // Link taps work through this touch listener rather than a movement method set on
                // the TextView.
                setOnTouchListener(LinkTouchMovementMethod.getInstance())
            }

            // The question tag is always requested here, so question rows carry at least that icon
            // unless the recommend-channel cap keeps only an earlier one.
            val tagIcons = collectTagIcons(item, isQuestion = true, showRecommendTag = showRecommendTag)
            if (hasTitle) {
                if (tagIcons.isEmpty()) {
                    holder.setText(R.id.tv_title, item.title.orEmpty())
                } else {
                    holder.setText(
                        R.id.tv_title,
                        addTagIcons(context, item.title ?: "", tagIcons)
                    )
                }

                if (TextUtils.isEmpty(content)) {
                    holder.setGone(R.id.tv_content, true)
                } else {
                    holder.setGone(R.id.tv_content, false)
                    holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(rLink))
                }
            } else {
                // Without a title, the tags move into the content line, so it is hidden only when
                // there is neither text nor a tag.
                holder.setGone(R.id.tv_content, TextUtils.isEmpty(content) && tagIcons.size == 0)
                if (tagIcons.isEmpty()) {
                    holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(rLink))
                } else {
                    // Tags are merged into the plain string of the linked content before emoji
                    // handling.
                    holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(addTagIcons(context, rLink.toString(), tagIcons)))
                }
            }
            // Zero or missing comment counts show the "first answer" prompt instead of a number.
            val askNum = item.comment_count?.takeIf { it != 0L }?.let { it.formatCount() } ?: context.getString(R.string.snatch_the_first_answer)
            holder.setText(R.id.txt_dynamic_common, askNum)
            // Question rows show the ask count and asked state where other rows show likes.
            bindAskInfo(holder, item.ask_count, item.is_ask)
        } else {
            // Mirrors the question branch except for the tags, the comment prompt, badge
            // visibility and the like binding.
            val title = item.title
            val hasTitle = !title.isNullOrEmpty()
            val content = if (item.content_link.isNullOrBlank()) item.content ?: "" else item.content_link
            val rLink =
                content.toLinkSpanned {
                    linkClickListener?.invoke(it.parseDefineLink(), it)
                }

            holder.setGone(R.id.tv_title, !hasTitle)
            holder.getViewOrNull<TextView>(R.id.tv_content)?.apply {
                maxLines = if (hasTitle) 2 else 4
                setOnTouchListener(LinkTouchMovementMethod.getInstance())
            }

            val tagIcons =
                collectTagIcons(item, false, showRecommendTag = showRecommendTag)
            if (hasTitle) {
                if (tagIcons.isEmpty()) {
                    holder.setText(R.id.tv_title, item.title.orEmpty())
                } else {
                    holder.setText(
                        R.id.tv_title,
                        addTagIcons(context, item.title ?: "", tagIcons)
                    )
                }

                if (TextUtils.isEmpty(content)) {
                    holder.setGone(R.id.tv_content, true)
                } else {
                    holder.setGone(R.id.tv_content, false)
                    holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(rLink))
                }
            } else {
                holder.setGone(R.id.tv_content, TextUtils.isEmpty(content) && tagIcons.size == 0)
                if (tagIcons.isEmpty()) {
                    holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(rLink))
                } else {
                    holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(addTagIcons(context, rLink.toString(), tagIcons)))
                }
            }
            // Treats null and 0 the same, showing the "first review" prompt.
            val commentNum = if (item.comment_count != null && item.comment_count != 0L) {
                item.comment_count!!.formatCount()
            } else {
                context.getString(R.string.Strive_for_the_first_review)
            }
            holder.setText(R.id.txt_dynamic_common, commentNum)
            // Overridden again by the later call that hides iv_badges by the item badge.
            holder.setGone(R.id.iv_badges, item.badge_icon.isNullOrEmpty())
            bindLikeInfo(holder, item.like_count, item.is_like)
        }

        // The vote block is shown only for vote posts with at least one option; otherwise it is
        // hidden so a recycled row drops an old vote.
        if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_VOTE.value && (item.vote_module?.votes?.size
                ?: 0) > 0
        ) {
            holder.getViewOrNull<VoteLayoutInList>(R.id.vote_layout_in_list)?.apply {
                visible(this)
                setData(item.vote_module)
                // Taps on a vote option are turned into a click on the whole row.
                setClickVoteItemListener { _, _ ->
                    holder.itemView.performClick()
                }
            }
        } else {
            holder.getViewOrNull<VoteLayoutInList>(R.id.vote_layout_in_list)?.apply {
                gone(this)
            }
        }

        // Each branch sets margins, padding, background and divider colour, so a recycled row
        // never keeps the other style.
        val llContentParams = holder.getViewOrNull<LinearLayout>(R.id.ll_content)
        llContentParams?.let {
            // Card style keeps the existing top and bottom margins and changes only the sides to
            // 10dp, with 12dp inner padding and a rounded white background.
            if (viewStyle == 3) {
                (it.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    setMargins(
                        ZHScreenUtils.dp2px(10f),
                        if ((it.layoutParams as? ViewGroup.MarginLayoutParams) != null) (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0,
                        ZHScreenUtils.dp2px(10f),
                        if ((it.layoutParams as? ViewGroup.MarginLayoutParams) != null) (it.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else 0
                    )
                }
                // Card style uses a transparent divider because the rounded card already separates
                // rows.
                it.setPadding(ZHScreenUtils.dp2px(12f), it.paddingTop, ZHScreenUtils.dp2px(12f), it.paddingBottom)
                it.setBackgroundResource(R.drawable.rect_c12_ffffff)
                holder.getViewOrNull<View>(R.id.view_bottom_divider)?.apply {
                    setBackgroundResource(R.color.transparent)
                }
            } else {
                (it.layoutParams as? RecyclerView.LayoutParams)?.apply {
                    setMargins(
                        ZHScreenUtils.dp2px(16f),
                        if ((it.layoutParams as? ViewGroup.MarginLayoutParams) != null) (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0,
                        ZHScreenUtils.dp2px(16f),
                        if ((it.layoutParams as? ViewGroup.MarginLayoutParams) != null) (it.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else 0
                    )
                }
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom)
                if (transparentBackground) {
                    it.setBackgroundResource(R.color.transparent)
                } else {
                    it.setBackgroundResource(R.color.white)
                }
                holder.getViewOrNull<View>(R.id.view_bottom_divider)?.apply {
                    setBackgroundResource(R.color.di_list)
                }
            }
        }

        // Resets all media containers first, because recycled rows may still show the media of a
        // previous post.
        holder.setGone(R.id.cl_single, true)
        holder.setGone(R.id.rv_4photo, true)
        holder.setGone(R.id.rv_photo, true)
        holder.setGone(R.id.rl_video, true)
        val pictureCount = item.pictures?.size ?: 0
        if (pictureCount > 0) {
            // One picture uses the sized single-image view, and two or more use a grid.
            if (pictureCount == 1) {
                // 单图
                bindSinglePicture(holder, item)
            } else {
                // 九宫格
                bindMultiPictures(holder, item)
            }
        }
        // Media type 2 is treated as video and gets the video container; the else branch hides it
        // again.
        if (item.media_type == 2) {
            // 视频
            holder.setGone(R.id.rl_video, false)
            bindVideo(holder, item)
        } else {
            holder.setGone(R.id.rl_video, true)
        }
        // Author views are bound only when the item has a user; otherwise they keep whatever the
        // holder showed before.
        item.user?.let { userInfoV1 ->
            loadImage(
                userInfoV1.avatar,
                holder.getView(R.id.siv_avatar)
            )
            loadImage(
                userInfoV1.badge_icon,
                holder.getView(R.id.iv_badges)
            )
            holder.setText(R.id.tv_user_nickname, userInfoV1.nickname)

            // INVISIBLE rather than GONE keeps the crown's space reserved when there is no frame
            // icon.
            holder.getViewOrNull<ImageView>(R.id.iv_crown)?.apply {
                if (!TextUtils.isEmpty(userInfoV1.avatar_frame_icon)) {
                    visibility = View.VISIBLE

                    val avatarFrameIcon = userInfoV1.avatar_frame_icon
                    loadImage(avatarFrameIcon, this)
                } else {
                    visibility = View.INVISIBLE
                }
            }

            val officialView = holder.getView<ImageView>(R.id.iv_official_cert)
            // The certificate icon shows only for a positive flag that DodConfig can resolve to a
            // bean with an icon source.
            if (userInfoV1.official_flag > 0) {
                val officialBean = DodConfig.getOfficialBean(userInfoV1.official_flag)
                if (officialBean != null) {
                    officialView.visibility = View.VISIBLE
                    loadImage(
                        officialBean.icon,
                        officialView
                    )
                } else {
                    officialView.visibility = View.GONE
                }
            } else {
                officialView.visibility = View.GONE
            }
        }
        // Loads the post's own badge into the same iv_badges view after the user badge, so the
        // post badge wins when present.
        item.badge_icon?.let { icon ->
            loadImage(
                icon,
                holder.getView<ImageView>(R.id.iv_badges)
            )
        }
        holder.getViewOrNull<TextView>(R.id.txt_browse)?.apply {
            // A missing browse count is shown as 1.
            text = context.getString(R.string.people_browse_count, item.browse_count ?: 1L)
        }
        // Style 11 shows the source server name, hidden when it is empty; every other style hides
        // it.
        if (viewStyle == 11) {
            holder.getViewOrNull<TextView>(R.id.txt_from_server)?.apply {
                holder.setGone(R.id.txt_from_server, TextUtils.isEmpty(item.server_name))
                holder.setText(R.id.txt_from_server, item.server_name)
            }
        } else {
            holder.setGone(R.id.txt_from_server, true)
        }
        holder.setText(
            R.id.tv_time,
            formatDynamicTime(context, item.created_at, item.updated_at, item.updated_text)
        )
        // Runs after both badge loads, so iv_badges visibility follows only the item's badge_icon.
        holder.setGone(R.id.iv_badges, item.badge_icon.isNullOrEmpty())
        // Must stay after all text is set, since it reads and replaces the current TextView text.
        if (highlightKeyword.isNotEmpty()) {
            holder.getViewOrNull<TextView>(R.id.tv_title)?.let { it.applyKeywordHighlight() }
            holder.getViewOrNull<TextView>(R.id.tv_content)?.let { it.applyKeywordHighlight() }
        }
        // The mask shows only when the viewer has admin privilege on the post's server and the
        // post is visible to its author only.
        var showMask = false
        if (hasAdminPrivilege(GApp.getServerPrivilegeMap()[item.server_id])) {
            if (item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value) {
                showMask = true
            }
        }
        // 是否展示蒙层
        holder.setVisible(R.id.llMaskOnly, showMask)
    }

    /**
     * Shows the formatted like count, or the like label for null or zero, and switches the icon to
     * the liked state only for true.
     */
    private fun bindLikeInfo(holder: BaseViewHolder, likeCount: Long?, isLiked: Boolean?) {
        val likeText = likeCount?.takeIf { it != 0L }?.let { it.formatCount() }
            ?: context.getString(R.string.txt_like)
        holder.setText(R.id.txt_dynamic_like, likeText)
        holder.getView<DynamicLikeIconView>(R.id.dlivLike).setLikeStatus(isLiked == true)
    }

    /**
     * Same count rule as likes, with the ask label; the left drawable shows the asked icon only
     * when isAsk is true.
     */
    private fun bindAskInfo(holder: BaseViewHolder, askCount: Long?, isAsk: Boolean?) {
        val askText = askCount?.takeIf { it != 0L }?.let { it.formatCount() }
            ?: context.getString(R.string.ask_same_question)
        holder.setText(R.id.txt_dynamic_ask, askText)
        holder.getView<TextView>(R.id.txt_dynamic_ask).setLeftDrawable(
            if (isAsk == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask
        )
    }

    /**
     * 解析帖子/回答的标签
     */
    private fun collectTagIcons(
        activity: MineActivity,
        isQuestion: Boolean,
        showRecommendTag: Boolean
    ): ArrayList<Int> {
        // Tags are collected in the fixed order recommend, essence, question, so truncation keeps
        // the earliest ones.
        val tagIcons = ArrayList<Int>()

        // 推荐标签排在最前
        if (activity.is_recommend == true && showRecommendTag) {
            tagIcons.add(R.drawable.tag_recommend_in_text)
        }

        if (activity.is_essence == true) {
            tagIcons.add(R.drawable.tag_essence_in_text)
        }

        if (isQuestion) {
            tagIcons.add(R.drawable.tag_question_in_text)
        }

        // The recommend channel keeps one tag and other channels keep two. For example, a
        // recommended essence question with showRecommendTag set gives [recommend] in the
        // recommend channel and [recommend, essence] elsewhere.
        if (channelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_RECOMMEND.value && tagIcons.size >= 1) {
            return ArrayList(tagIcons.subList(0, 1))
        } else if (tagIcons.size > 2) {
            return ArrayList(tagIcons.subList(0, 2))
        }

        return tagIcons
    }

    /**
     * True when PrivilegeConstant reports either code 7 or code 23 as open for this server's
     * privilege string; a server with no entry passes null.
     */
    private fun hasAdminPrivilege(privilegeCode: String?): Boolean {
        return PrivilegeConstant.isOpen(
            privilegeCode,
            7
        ) || PrivilegeConstant.isOpen(
            privilegeCode,
            23
        )
    }

    /**
     * Configures a grid RecyclerView for one post's pictures and opens the image viewer on a cell
     * tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindPictureGrid(
        view: RecyclerView,
        holder: BaseViewHolder,
        spanCount: Int,
        activity: MineActivity
    ) {
        val pictures = activity.pictures
        if (pictures != null) {
            val itemView: View = holder.getView(R.id.ll_item)
            view.visibility = View.VISIBLE
            // A new GridLayoutManager is set on every bind, so the span count always matches this
            // call.
            view.layoutManager = GridLayoutManager(view.context, spanCount)
            view.isNestedScrollingEnabled = false
            // Forwards grid touches to the row view, so taps on empty grid space still act as a
            // row click; the row's result is returned as consumed or not.
            view.setOnTouchListener { _, event ->
                itemView.onTouchEvent(event)
            }
            // The decoration survives recycling, so it is added only once to keep gaps from
            // stacking.
            if (view.itemDecorationCount == 0) {
                view.addItemDecoration(
                    GridItemDecoration(
                        spanCount,
                        ConvertUtils.dp2px(itemSpacing),
                        false
                    )
                )
            }
            // Thumbnails are shown when the item has them, otherwise the full pictures.
            val thumbPicsList = activity.thumbnail_pictures ?: pictures
            val adapter =
                DynamicInnerPictureAdapter(thumbPicsList, pictureSize, if (pictures.size == 4) 2 else 3)
            view.adapter = adapter

            adapter.setOnItemClickListener { _, clickedView, position ->
                val urlSet = ArrayList<Any>()
                // Builds one viewer entry per full-size picture, pairing it with the thumbnail at
                // the same index or with the full URL when none exists. Only the tapped entry gets
                // the source view for the drag transition.
                for (i in pictures.indices) {
                    val imgUrl = pictures[i] ?: ""
                    val thumbImg = adapter.getItemOrNull(i) ?: imgUrl
                    urlSet.add(ImageViewerHelper.createImageDraggableParamsWithWHRadio(if (position == i) clickedView else null, imgUrl, thumbImg, 0L))
                }
                hostActivity?.let {
                    DynamicImagesViewerFragment.show(it, urlSet, position, extra = imageViewerExtra(activity))
                }
            }
        }
    }

    /**
     * Exactly four pictures use the two-column rv_4photo, and any other count of two or more uses
     * the three-column rv_photo.
     */
    private fun bindMultiPictures(
        holder: BaseViewHolder,
        activity: MineActivity
    ) {
        val pictures = activity.pictures
        if (pictures != null) {
            if (pictures.size == 4) {
                // 宫格
                holder.getViewOrNull<RecyclerView>(R.id.rv_4photo)?.apply {
                    bindPictureGrid(this, holder, 2, activity)
                }
            } else {
                // 九宫格
                holder.getViewOrNull<RecyclerView>(R.id.rv_photo)?.apply {
                    bindPictureGrid(this, holder, 3, activity)
                }
            }
        }
    }

    /**
     * 单图
     */
    private fun bindSinglePicture(holder: BaseViewHolder, activity: MineActivity) {
        // Sizes and loads the single image, and shows or hides cl_single and the GIF tag.
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_single)?.apply {
            activity.pictures?.let { pictures ->
                if (pictures.size == 1) {
                    // The thumbnail list is used for display and the full picture for the viewer.
                    val thumbPicUrl = activity.thumbnail_pictures ?: pictures
                    val imgUrl = thumbPicUrl[0] ?: ""
                    // Long-text posts make the image inert by clearing its listener and
                    // clickability, which a recycled view may still hold.
                    if (activity.media_type != DynamicType.DYNAMIC_LONG_TEXT.status) {
                        this.setOnClickListener {
                            val urlSet: ArrayList<Any> = ArrayList()
                            urlSet.add(ImageViewerHelper.createImageDraggableParamsWithWHRadio(this, pictures[0] ?: "", imgUrl, 0L))
                            hostActivity?.let {
                                DynamicImagesViewerFragment.show(it, urlSet, extra = imageViewerExtra(activity))
                            }
                        }
                    } else {
                        this.setOnClickListener(null)
                        this.isClickable = false
                    }
                    // The width and height compared below come from parseImageSize on the full
                    // picture URL.
                    val singleUrl = pictures[0] as String
                    val imageWidth: Int = parseImageSize(singleUrl)[0]
                    val imageHeight: Int = parseImageSize(singleUrl)[1]
                    // Portrait images get 225x300dp. Square images, or those narrower than 225 or
                    // shorter than 180 in raw units, get 225x180dp. Other landscape images fill
                    // the width at a 190:343 ratio: on a 1080px, density-3 screen the default
                    // style gives 972 x 972*190/343 = 538px.
                    val (layoutWidth, layoutHeight) = if (imageHeight > imageWidth) {
                        ZHScreenUtils.dp2px(225f) to ZHScreenUtils.dp2px(300f)
                    } else if (imageHeight == imageWidth || imageWidth < 225 || imageHeight < 180) {
                        ZHScreenUtils.dp2px(225f) to ZHScreenUtils.dp2px(180f)
                    } else {
                        if (viewStyle == 3) {
                            (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(44f))
                                .let { it to (it * 190 / 343) }
                        } else {
                            (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36f))
                                .let { it to (it * 190 / 343) }
                        }
                    }
                    // Params are changed in place without calling requestLayout.
                    val layoutParams = layoutParams
                    layoutParams.width = layoutWidth
                    layoutParams.height = layoutHeight

                    // Loads as a bitmap, so a GIF shows its first frame; the GIF tag below marks
                    // it.
                    Glide.with(this@DynamicListAdapter.context).asBitmap()
                        .load(imgUrl)
                        .placeholder(R.color.picture_default_color)
                        .error(R.color.picture_default_color)
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .into(this)

                    // 显示单图区域
                    holder.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.apply {
                        visible(this)
                    }
                    // GIF detection uses the displayed URL, which may be the thumbnail.
                    holder.getViewOrNull<ImageView>(R.id.iv_gif_tag)?.apply {
                        if (isGif(imgUrl)) {
                            visible(this)
                        } else {
                            gone(this)
                        }
                    }
                } else {
                    holder.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.apply {
                        gone(this)
                    }
                }
            }
        }
    }

    /**
     * 视频处理
     */
    private fun bindVideo(holder: BaseViewHolder, activity: MineActivity) {
        // Without a thumbnail URL the container keeps its previous size, and the cover is hidden
        // below.
        val picUrl = activity.video_thumbnail
        if (picUrl != null) {
            val realImageWidth: Int
            val realImageHeight: Int
            val imageWidth: Int = parseImageSize(picUrl)[0]
            val imageHeight: Int = parseImageSize(picUrl)[1]
            // Portrait video covers get 225x300dp, and others fill the width at 170:343, for
            // example 972 x 481px on a 1080px, density-3 screen in the default style.
            if (imageWidth < imageHeight) {
                realImageWidth = ZHScreenUtils.dp2px(225f)
                realImageHeight = ZHScreenUtils.dp2px(300f)
            } else {
                if (viewStyle == 3) {
                    realImageWidth = ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(44f)
                    realImageHeight = realImageWidth * 170 / 343
                } else {
                    realImageWidth = ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36f)
                    realImageHeight = realImageWidth * 170 / 343
                }
            }
            holder.getViewOrNull<RelativeLayout>(R.id.rl_video)?.apply {
                layoutParams?.let {
                    it.width = realImageWidth
                    it.height = realImageHeight
                }
            }
        }
        val ivCover = holder.getView<ShapeableImageView>(R.id.siv_video_cover)
        // The cover click starts playback of activity.video; it is wired only when a thumbnail
        // exists.
        if (!TextUtils.isEmpty(activity.video_thumbnail)) {
            ivCover.visibility = View.VISIBLE
            ivCover.setOnClickListener {
                VideoPlayActivity.start(context, activity.video, false)
            }

            Glide.with(context)
                .asBitmap()
                .load(activity.video_thumbnail)
                .placeholder(R.color.picture_default_color)
                .error(R.color.picture_default_color)
                .dontAnimate()
                .skipMemoryCache(false)
                .into(ivCover)
        } else {
            ivCover.visibility = View.GONE
        }
    }

    /**
     * 将 TextView 文本中匹配关键词的部分染成橙色，出错时忽略
     */
    private fun TextView.applyKeywordHighlight() {
        runCatching {
            val pattern = Pattern.compile(highlightKeyword.escapeRegex())
            // The builder starts from the existing text, so the tag and link spans set earlier
            // stay on it.
            val sb = SpannableStringBuilder(this.text)
            val m = pattern.matcher(this.text.toString())
            while (m.find()) {
                val s = m.start()
                val e = m.end()
                // Each match, including repeated ones, gets its own orange span.
                sb.setSpan(
                    ForegroundColorSpan(this@DynamicListAdapter.context.getColor(R.color.orange_color_FF6B00)),
                    s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // Reached only when compiling and matching succeed; on any exception runCatching
            // leaves the text unchanged.
            this.text = sb
        }
    }
}
