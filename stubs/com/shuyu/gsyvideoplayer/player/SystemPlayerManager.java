// Stand-in for GSYVideoPlayer's SystemPlayerManager (CarGuo), not served here: there is no video
// decoder or renderer, so this player only keeps its state and a clock for the play position.
package com.shuyu.gsyvideoplayer.player;

import android.os.SystemClock;

public class SystemPlayerManager implements IPlayerManager {
    private long position;
    private long startedAt = -1;
    private boolean mute;

    @Override
    public void initVideoPlayer(String url, boolean looping) {
        position = 0;
        startedAt = -1;
    }

    @Override
    public void start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
    }

    @Override
    public void seekTo(long time) {
        position = time;
        if (startedAt >= 0) startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        return startedAt < 0 ? position : position + SystemClock.elapsedRealtime() - startedAt;
    }

    @Override
    public void setNeedMute(boolean needMute) {
        mute = needMute;
    }

    public boolean isNeedMute() {
        return mute;
    }

    @Override
    public void release() {
        pause();
    }
}
