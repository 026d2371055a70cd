// Stand-in for GSYVideoPlayer's VideoAllCallBack (CarGuo), not served here.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);
}
