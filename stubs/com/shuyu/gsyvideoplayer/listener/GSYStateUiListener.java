// Stand-in for GSYVideoPlayer's GSYStateUiListener (CarGuo), not served here.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
