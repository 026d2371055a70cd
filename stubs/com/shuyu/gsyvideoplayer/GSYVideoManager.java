// Stand-in for GSYVideoPlayer's GSYVideoManager (CarGuo), not served here: the one shared player
// that the player views take turns on; prepare() reports ready to the owning view on the main thread.
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.io.File;
import java.util.Map;

/**
 * prepare() opens no media and ignores header, speed, cache, cache path and extension; it posts
 * onPrepared to the main thread straight away, only if the listener is unchanged, where the
 * library waits for the player to prepare the stream.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private IPlayerManager player;
    private String playTag = "";
    private int playPosition = -22;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public void prepare(String url, Map<String, String> header, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        if (player != null) player.release();
        player = PlayerFactory.getPlayManager();
        player.initVideoPlayer(url, loop);
        final GSYMediaPlayerListener owner = listener;
        handler.post(() -> {
            if (owner != null && owner == listener) owner.onPrepared();
        });
    }

    public void start() {
        if (player != null) player.start();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void seekTo(long time) {
        if (player != null) player.seekTo(time);
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void releaseMediaPlayer() {
        if (player != null) player.release();
        player = null;
        listener = null;
    }
}
