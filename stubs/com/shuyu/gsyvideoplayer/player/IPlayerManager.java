// Stand-in for GSYVideoPlayer's IPlayerManager (CarGuo), not served here: one media player.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void initVideoPlayer(String url, boolean looping);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    void setNeedMute(boolean needMute);

    void release();
}
