// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (CarGuo), not served here: what the shared
// video manager tells the player view that owns it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onCompletion();
}
