// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: the SDK entry. Start-up always
// succeeds; the custom maps are kept but go nowhere.
package com.windmill.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Adult, personalisation and debug switches are stored but change nothing here, and startWithAppId
 * ignores the app id and config, which the real SDK starts with.
 */
public class WindMillAd {
    public interface WindMillAdInitListener {
        void onInitSuccess();

        void onInitFailed(int errorCode, String errorMsg);
    }

    private static final WindMillAd INSTANCE = new WindMillAd();

    private final Map<String, Map<String, String>> placementCustomMaps = new HashMap<>();
    private Map<String, String> customMap = new HashMap<>();
    private boolean adult;
    private boolean personalized;
    private boolean debug;

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalized = on;
    }

    public void setDebugEnable(boolean enable) {
        debug = enable;
    }

    public void startWithAppId(Context context, String appId, WMAdConfig config, WindMillAdInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
    }

    public void initPlacementCustomMap(String placementId, Map<String, String> map) {
        placementCustomMaps.put(placementId, map);
    }

    public void initCustomMap(Map<String, String> map) {
        customMap = map;
    }
}
