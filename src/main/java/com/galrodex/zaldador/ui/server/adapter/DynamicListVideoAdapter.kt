/*
 * Binds a two-column grid of posts. Each cell is forced to half the screen width and shows a title
 * or link-aware content text, a like count, either the first picture or an inline looping video
 * player, the author, and a mask when the post is author-only and the viewer's role passes the
 * privilege check. bindVideo configures each video player. The hosting screen drives playback by
 * position through startPlayAt, releasePlayerAt and getPlayerAt, and onViewRecycled releases
 * players whose cells are recycled. Mute is a global GApp flag: the speaker tap toggles it, and
 * every switch to the playing state re-applies it to the player and the icon.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.ext.buildNickSpannable
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.parseImageSize
import com.galrodex.zaldador.ext.getNickPositionList
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.toLinkSpanned
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class DynamicListVideoAdapter : BaseQuickAdapter<MineActivity, BaseViewHolder>(R.layout.item_dynamic_video_pure), LoadMoreModule {
    /**
     * Integer half of the screen width after subtracting ConvertUtils.dp2px(15f). For example, 1080 px
     * minus 40 px gives 1040 / 2 = 520.
     */
    private var itemWidth = (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15f)) / 2

    /**
     * Receives the parsed link bean and the raw link string when a link span in the content is
     * tapped; while null, taps do nothing.
     */
    var linkClickListener: ((DefineLinkBean?, String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        // Overrides the layout's width on every bind so all cells share itemWidth.
        holder.getViewOrNull<ConstraintLayout>(R.id.cl_item)?.let { clItem ->
            val lp = clItem.layoutParams
            lp.width = itemWidth
            clItem.layoutParams = lp
        }

        holder.getViewOrNull<MediumTv>(R.id.tv_title)?.let { mtvTitle ->
            mtvTitle.setOnTouchListener(LinkTouchMovementMethod.getInstance())
            val hasTitle = !item.title.isNullOrEmpty()
            // A non-blank content_link wins over content; if both are null the text is empty.
            val content: String = if (item.content_link.isNullOrBlank()) {
                item.content ?: ""
            } else {
                item.content_link ?: ""
            }
            val processedContent: Spanned = content.toLinkSpanned { click ->
                linkClickListener?.invoke(click.parseDefineLink(), click)
            }

            // Nick positions for this post; an empty map means the text is shown without nick
            // spans.
            val positionMap = getNickPositionList(activity = item, needIcon = false, needNick = false)
            val hasNickMap = positionMap.isNotEmpty()
            // The title takes precedence over content, and the title path skips the link spans and
            // the emoji handling.
            if (hasTitle) {
                val newContent = if (!hasNickMap) {
                    item.title ?: ""
                } else {
                    mtvTitle.context.buildNickSpannable(
                        item.title ?: "",
                        positionMap
                    )
                }
                mtvTitle.text = newContent
            } else {
                val newContent = if (!hasNickMap) {
                    processedContent
                } else {
                    mtvTitle.context.buildNickSpannable(processedContent.toString(), positionMap)
                }
                mtvTitle.setText(FaceManager.handlerEmojiText(newContent))
            }
            // Hides the view when the final text is blank, for example no title and empty content.
            if (mtvTitle.text.isNullOrBlank()) {
                mtvTitle.gone()
            } else {
                mtvTitle.visible()
            }
        }

        bindLikeState(holder, item.like_count, item.is_like)

        // Any media_type other than 2 shows the first picture and hides the video frame; a null or
        // empty pictures list passes null to the loader.
        if (item.media_type != 2) {
            holder.setGone(R.id.fl_video, true)
            holder.setGone(R.id.iv_photo, false)
            val ivPhoto = holder.getViewOrNull<ImageView>(R.id.iv_photo)
            loadImageWithFallback(
                item.pictures?.getOrNull(0),
                ivPhoto
            )
        } else {
            holder.setGone(R.id.fl_video, false)
            bindVideo(holder, item)
            holder.setGone(R.id.iv_photo, true)
        }

        item.user?.let { user ->
            val sivImg = holder.getView<ImageView>(R.id.siv_avatar)
            loadImage(user.avatar, sivImg)
            holder.setText(R.id.tv_user_nickname, user.nickname)
        }

        //是作者专属
        var isVisible = false
        // The role is looked up by the post's server_id and may be null.
        val myRole = GApp.serverRoleMap[item.server_id]
        // Both conditions must hold: the role passes privilege 8 and the post's visibility equals
        // the author-only value.
        if (hasAuthorPrivilege(myRole) && item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value) {
            isVisible = true
        }
        holder.setVisible(R.id.llMaskOnly, isVisible)
    }

    fun bindLikeState(helper: BaseViewHolder, likeCount: Long?, isLike: Boolean?) {
        // A null or zero count shows the placeholder label; 1234 goes through formatCount.
        helper.setText(
            R.id.txt_dynamic_like,
            if (likeCount != null && likeCount != 0L) likeCount.formatCount() else context.getString(R.string.txt_like)
        )
        // A null isLike is shown as not liked.
        helper.getView<DynamicLikeIconView>(R.id.dlivLike).setLikeStatus(isLike == true)
    }

    fun getPlayerAt(position: Int): GameRecommendVideoPlayer? {
        // Returns null when the row at that position is not laid out or has no player view.
        return getViewByPosition(position, R.id.detail_player) as? GameRecommendVideoPlayer
    }

    //如果可以查看权限
    fun hasAuthorPrivilege(role: String?): Boolean {
        return PrivilegeConstant.isOpen(role, 8)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val videoPlayer = holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)
        // Stops and frees the player so a reused holder does not keep playing the previous post's
        // video.
        videoPlayer?.release()
    }


    fun startPlayAt(position: Int) {
        val player = getPlayerAt(position)
        // Skips null, hidden or already playing players, so repeated calls never restart playback.
        if (player != null && player.visibility == View.VISIBLE && !player.isInPlayingState) {
            player.startPlayLogic()
        }
    }

    /**
     * 释放指定位置的播放器
     */
    fun releasePlayerAt(position: Int) {
        val player = getPlayerAt(position)
        player?.release()
    }

    fun setMuteState(isMuted: Boolean, ivSpeaker: ImageView?, videoPlayer: GameRecommendVideoPlayer?) {
        // With a null speaker view, neither the mute nor the icon is applied.
        ivSpeaker?.let { speaker ->
            // 设置播放器的静音状态
            val mPlayer = videoPlayer?.gsyVideoManager?.player
            mPlayer?.setNeedMute(isMuted)

            // 更新图标
            if (isMuted) {
                speaker.setImageResource(R.drawable.ic_speaker_off_in_list)
            } else {
                speaker.setImageResource(R.drawable.ic_speaker_on_in_list)
            }
        }
    }

    fun bindVideo(holder: BaseViewHolder, activity: MineActivity) {
        val videoThumbnail = activity.video_thumbnail
        // Without a thumbnail the frame keeps its previous size; the player is still set up with
        // this post's video.
        if (videoThumbnail != null) {
            // 计算封面高度，保持原始比例
            // 获取条目宽度和小视频最小最大高度
            val screenWidth = itemWidth
            val minHeight = ZHScreenUtils.dp2px(117f) // 最小高度
            val maxHeight = ZHScreenUtils.dp2px(234f) // 最大高度

            // 获取封面的宽高比例
            val originalWidth = parseImageSize(videoThumbnail)[0]
            val originalHeight = parseImageSize(videoThumbnail)[1]

            // 计算缩放后封面的高度，使得封面的宽度适应条目宽度
            val scaledHeight = (originalHeight.toFloat() * screenWidth / originalWidth).toInt()

            // 根据屏幕宽度和比例计算封面的目标宽高
            val targetHeight = when {
                scaledHeight < minHeight -> {
                    // 高度小于最小高度，调整高度为最小高度
                    minHeight
                }

                scaledHeight > maxHeight -> {
                    // 高度大于最大高度，调整高度为最大高度
                    maxHeight
                }

                else -> {
                    scaledHeight
                }
            }

            // 设置播放器容器的固定大小
            holder.getViewOrNull<FrameLayout>(R.id.fl_video)?.layoutParams?.apply {
                width = screenWidth
                height = targetHeight
            }
        }

        // 获取控件
        val ivSpeaker = holder.getViewOrNull<ImageView>(R.id.iv_speaker)
        val ivPlay = holder.getViewOrNull<ImageView>(R.id.iv_video_play)
        val videoPlayer =
            holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)

        // 配置播放器
        videoPlayer?.apply {
            // Keeps playing on audio-focus loss and does not force audio focus when playback
            // starts.
            isReleaseWhenLossAudio = false
            setForceAudioFocus(false)
            visible()
            // Ties the player to the row's adapter position so the player library can tell
            // which row it belongs to.
            setPlayPosition(holder.layoutPosition)

            // 加载封面图
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            loadImageWithFallback(
                activity.video_thumbnail,
                imageView
            )
            backButton?.gone()
            // 设置视频URL
            setUp(activity.video, true, "")
            thumbImageView = imageView
            setLooping(true)
            // 设置进度监听
            setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                onVideoProgress(
                    activity,
                    null,
                    null,
                    progress,
                    secProgress,
                    currentPosition,
                    duration
                )
            }
            // 初始化图标状态
            if (isInPlayingState) {
                ivSpeaker?.visible()
            } else {
                ivSpeaker?.gone()
            }
            // 设置播放状态监听
            setGSYStateUiListener { state ->
                onVideoStateChanged(
                    activity, this, ivSpeaker, null, null, ivPlay, state
                )

            }
            ivSpeaker?.setOnClickListener {
                // Here this is the player, not the adapter.
                onSpeakerClick(this, this@DynamicListVideoAdapter, ivSpeaker, it)
            }
        }

        // The transparent overlay forwards taps to the item view, so the adapter's item click
        // fires instead of the player consuming the tap.
        holder.getView<View>(R.id.view_transparent).setOnClickListener {
            performHolderClick(holder, it)
        }
    }

    private fun onSpeakerClick(
        videoPlayer: GameRecommendVideoPlayer,
        adapter: DynamicListVideoAdapter,
        ivSpeaker: ImageView?,
        view: View,
    ) {
        GApp.apply {
            // Toggles first, then uses the new value. For example, enabled true becomes false, so
            // audio focus is updated with false, mute is set to true and the off icon is shown.
            setSoundEnabled(!isSoundEnabled())
            videoPlayer.updateAudioFocus(isSoundEnabled())
            adapter.setMuteState(!isSoundEnabled(), ivSpeaker, videoPlayer)
        }
    }


    private fun onVideoProgress(
        activity: MineActivity,
        ivProgress: ProgressBar?,
        mtvTotalTime: MediumTv?,
        progress: Int,
        secProgress: Int,
        currentPosition: Int,
        duration: Int,
    ) {
        // Stores the position on the post bean so other code reading it can resume from or show
        // this point.
        activity.currentPosition = currentPosition
        ivProgress?.progress = progress
        mtvTotalTime?.text =
            CommonUtil.stringForTime(currentPosition)
    }

    private fun onVideoStateChanged(
        activity: MineActivity,
        videoPlayer: GameRecommendVideoPlayer,
        ivSpeaker: ImageView?,
        mtvTotalTime: MediumTv?,
        ivProgress: ProgressBar?,
        ivPlay: ImageView?,
        state: Int,
    ) {
        // Mirrors the player's playing flag into the post bean on every state change.
        activity.isInPlayingState = videoPlayer.isInPlayingState

        if (videoPlayer.isInPlayingState) {
            // Re-reads the global flag on each state change, so a toggle made in another cell
            // takes effect when this player starts.
            val isMuted = !GApp.isSoundEnabled()

            videoPlayer.gsyVideoManager?.player?.setNeedMute(isMuted)

            if (isMuted) {
                ivSpeaker?.setImageResource(R.drawable.ic_speaker_off_in_list)
            } else {
                ivSpeaker?.setImageResource(R.drawable.ic_speaker_on_in_list)
            }

            // Shows the underlying player's current position, or 0 when there is no player.
            mtvTotalTime?.text = CommonUtil.stringForTime(
                (videoPlayer.gsyVideoManager?.player?.currentPosition ?: 0L)
                    .toInt()
            )
            mtvTotalTime?.visible()
            ivSpeaker?.visible()
            ivProgress?.visible()
            ivPlay?.gone()
        } else {
            mtvTotalTime?.gone()
            ivSpeaker?.gone()
            ivProgress?.gone()
            ivPlay?.visible()
        }
    }

    private fun performHolderClick(holder: BaseViewHolder, it: View) {
        // Runs the item view's own click listener.
        holder.itemView.performClick()
    }
}
