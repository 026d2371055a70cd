// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (CarGuo), not served here: a player view that
// takes a URL and a thumbnail and runs the play/pause state machine over the shared GSYVideoManager.
// There is no video renderer here, so the surface stays empty and the thumbnail keeps showing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Views are built in code instead of found by id in the library's standard layout, no progress
 * timer runs, and playback never reaches the auto-complete state on its own, since the stub
 * player's clock has no end.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected AudioManager mAudioManager;
    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mStartButton;
    protected ImageView mBackButton;
    protected int mCurrentState = -1;
    protected long mCurrentPosition;
    protected boolean mPauseBeforePrepared;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLooping;
    protected boolean mCache;
    protected int mPlayPosition = -22;
    protected int mBackUpPlayingBufferState = -1;
    protected String mPlayTag = "";
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected String mOverrideExtension;
    protected float mSpeed = 1;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener progressListener;
    private GSYStateUiListener stateUiListener;

    /**
     * A full loss with mReleaseWhenLossAudio off does nothing here, while the library pauses the
     * video in that case.
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mReleaseWhenLossAudio) release();
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) onVideoPause();
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // A subclass layout is inflated first, so the container, thumbnail, start and back views
        // made below sit on top of it rather than being looked up in it.
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public int getLayoutId() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public GSYVideoManager getGsyVideoManager() {
        return GSYVideoManager.instance();
    }

    public void startPlayLogic() {
        startPrepare();
    }

    protected void startPrepare() {
        GSYVideoManager manager = getGsyVideoManager();
        if (manager.listener() != null) manager.listener().onCompletion();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mBackUpPlayingBufferState = -1;
        manager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, mOverrideExtension);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /**
     * Unlike the library, no progress timer starts here, so a GSYVideoProgressListener set on this
     * view is never called.
     */
    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        getGsyVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentPosition = getGsyVideoManager().getCurrentPosition();
            getGsyVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState != CURRENT_STATE_PAUSE || mCurrentPosition < 0) return;
        if (seek) getGsyVideoManager().seekTo(mCurrentPosition);
        getGsyVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mAudioManager != null && !mReleaseWhenLossAudio) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        mCurrentPosition = 0;
    }

    public void release() {
        if (getGsyVideoManager().listener() == this) getGsyVideoManager().releaseMediaPlayer();
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    /**
     * Only the thumbnail layout and start button react to the state here; the start icon never
     * changes to a pause icon and no other controls are shown or hidden.
     */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        boolean playing = state == CURRENT_STATE_PLAYING;
        setViewShowState(mThumbImageViewLayout, playing ? INVISIBLE : VISIBLE);
        setViewShowState(mStartButton, playing || state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        if (stateUiListener != null) stateUiListener.onStateChanged(state);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void resolveThumbImage(View thumb) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(thumb, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        resolveThumbImage(view);
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getStartButton() {
        return mStartButton;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public boolean isReleaseWhenLossAudio() {
        return mReleaseWhenLossAudio;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float moveTimeLength) {
    }
}
