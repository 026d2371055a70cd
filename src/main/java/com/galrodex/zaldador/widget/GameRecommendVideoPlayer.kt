/*
 * Extends StandardGSYVideoPlayer for recommendation videos, with its own layout, the system
 * player, and double-tap and drag gestures on the surface disabled. The thumbnail is sized to a
 * height the caller sets and is hidden only by this class's surface callbacks, never by the base
 * class. When forceAudioFocus is false and the app is in the background, resume and prepare run
 * local versions that drive playback directly and take or drop audio focus by foreground state. In
 * every other case both defer to the base class. Callers can also seek, start playback and change
 * audio focus directly.
 */
package com.galrodex.zaldador.widget

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.util.HashMap

class GameRecommendVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var videoContainer: ViewGroup? = null
    /**
     * Stays -1 until setMVideoHeight; resolveThumbImage writes it straight into the thumbnail
     * height, and -1 equals LayoutParams.MATCH_PARENT.
     */
    private var videoHeight: Int = -1
    /**
     * Defaults to true, so the local resume and prepare paths run only after
     * setForceAudioFocus(false).
     */
    private var forceAudioFocus: Boolean = true

    override fun init(context: Context?) {
        super.init(context)
        videoContainer = findViewById(R.id.rv_video_container)
        mRotateViewAuto = false

        // This is a class-level setting on PlayerFactory made during init, not a per-instance
        // option.
        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
    }

    override fun getLayoutId() = R.layout.layout_game_recommend_video_player

    /**
     * The empty body disables the base class's double-tap action.
     */
    override fun touchDoubleUp(e: MotionEvent?) {}

    /**
     * The empty body disables the base class's drag handling on the surface.
     */
    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, moveTimeLength: Float) {}

    fun getSurfaceContainerView(): ViewGroup? {
        return mTextureViewContainer
    }

    fun getMVideoHeight(): Int {
        return videoHeight
    }

    fun getRv_video_container(): ViewGroup? {
        return videoContainer
    }

    /**
     * It returns the same container as getRv_video_container.
     */
    fun getVideoContainerView(): ViewGroup? {
        return videoContainer
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // With texture rendering the thumbnail is left in place here and hidden in
        // onSurfaceUpdated once a frame arrives.
        if (GSYVideoType.getRenderType() == GSYVideoType.TEXTURE) {
            return
        }

        if (null != thumbImageViewLayout && thumbImageViewLayout.visibility == VISIBLE) {
            thumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (null != thumbImageViewLayout && thumbImageViewLayout.visibility == View.VISIBLE) {
            thumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    fun seekVideoTo(time: Long) {
        gsyVideoManager?.seekTo(time)
    }

    fun releaseAudioFocus() = mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)

    /**
     * Requests a transient gain on the music stream and returns the AudioManager result code.
     */
    fun gainAudioFocus() = mAudioManager.requestAudioFocus(
        onAudioFocusChangeListener,
        AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
    )

    fun updateAudioFocus(isAppForeground: Boolean) {
        if (isAppForeground) {
            gainAudioFocus()
        } else {
            releaseAudioFocus()
        }
    }

    fun setMVideoHeight(mVideoHeight: Int) {
        this.videoHeight = mVideoHeight
    }

    fun setRv_video_container(rv_video_container: ViewGroup?) {
        this.videoContainer = rv_video_container
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Requests to hide the thumbnail are ignored, so the base class can show it but only the
        // surface callbacks hide it.
        if (view == thumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun resolveThumbImage(view: View?) {
        if (null != mThumbImageViewLayout) {
            mThumbImageViewLayout.removeAllViews()
            mThumbImageViewLayout.addView(view)

            // A null view throws here; the thumbnail view must already have layout params.
            val layoutParams = view!!.layoutParams
            layoutParams.height = videoHeight
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
    }

    override fun onVideoResume(seek: Boolean) {
        val isAppForeground = GApp.isAppForeground()
        // In the foreground, or with forcing on, the base class resume runs unchanged.
        if (isAppForeground || forceAudioFocus) {
            super.onVideoResume(seek)
            return
        }

        mPauseBeforePrepared = false
        // Only a paused player is resumed; every other state returns after clearing the
        // pause-before-prepare flag.
        if (mCurrentState != CURRENT_STATE_PAUSE) return

        try {
            if (mCurrentPosition >= 0 && gsyVideoManager != null) {
                if (seek) {
                    gsyVideoManager.seekTo(mCurrentPosition)
                }
                gsyVideoManager.start()
                setStateAndUi(CURRENT_STATE_PLAYING)

                if (mAudioManager != null && !mReleaseWhenLossAudio) {
                    updateAudioFocus(GApp.isAppForeground())
                }
                // The saved position is reset after resuming, so a later resume does not seek back
                // to it.
                mCurrentPosition = 0L
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startPrepare() {
        val isAppForeground = GApp.isAppForeground()
        if (isAppForeground || forceAudioFocus) {
            super.startPrepare()
            return
        }

        // The shared manager's previous listener is told it completed before this view becomes the
        // listener.
        if (gsyVideoManager.listener() != null) {
            gsyVideoManager.listener().onCompletion()
        }

        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onStartPrepared")
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this)
        }

        gsyVideoManager.setListener(this)
        gsyVideoManager.playTag = mPlayTag
        gsyVideoManager.setPlayPosition(mPlayPosition)

        // This branch runs only when the app was in the background, so this call normally abandons
        // audio focus.
        updateAudioFocus(GApp.isAppForeground())

        try {
            if (mContext is Activity) {
                (mContext as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // -1 clears any saved buffering state from an earlier playback.
        mBackUpPlayingBufferState = -1
        gsyVideoManager.prepare(
            mUrl,
            mMapHeadData ?: HashMap(),
            mLooping,
            mSpeed,
            mCache,
            mCachePath,
            mOverrideExtension
        )

        // The UI enters the preparing state only after prepare has been issued.
        setStateAndUi(CURRENT_STATE_PREPAREING)
    }

    fun setForceAudioFocus(forceAudioFocus: Boolean) {
        this.forceAudioFocus = forceAudioFocus
    }

    fun startPlayback() {
        // Reuses the base start-icon click handling so playback can be started from code.
        super.clickStartIcon()
    }
}
