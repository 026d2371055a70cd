package com.galrodex.imkit.utils;

import android.os.SystemClock;
import android.util.SparseLongArray;

/**
 * Guards against repeated taps: a tap on the same view id within the interval counts as too fast,
 * and the caller ignores it.
 */
public class ClickUtils {
    private static final long FAST_CLICK_MS = 500;
    private static final long FAST_DOUBLE_CLICK_MS = 1000;
    private static final SparseLongArray lastClicks = new SparseLongArray();

    public static boolean isFastClick(int viewId) {
        return tooSoon(viewId, FAST_CLICK_MS);
    }

    public static boolean isFastDoubleClick(int viewId) {
        return tooSoon(viewId, FAST_DOUBLE_CLICK_MS);
    }

    private static synchronized boolean tooSoon(int viewId, long interval) {
        long now = SystemClock.elapsedRealtime();
        long last = lastClicks.get(viewId, -1L);
        lastClicks.put(viewId, now);
        return last >= 0 && now - last < interval;
    }
}
