// Stand-in for GSYVideoPlayer's Debuger (CarGuo), not served here: debug logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideoPlayer", log);
    }
}
