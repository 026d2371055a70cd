// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: the shared part of the rewarded and
// interstitial ads. A load is ready at once; show() plays nothing and reports start, end and close
// on the main thread (see the subclasses), after which the ad must be loaded again.
package com.windmill.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class WMFullScreenAd<R extends WMAdRequest> {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final R request;
    private AutoAdLoadListener autoLoadListener;
    private AdInfo loaded;

    protected WMFullScreenAd(Activity activity, R request) {
        this.request = request;
    }

    public R getRequest() {
        return request;
    }

    public void setAutoLoadListener(AutoAdLoadListener listener) {
        autoLoadListener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = new AdInfo(request.getPlacementId(), request.getOptions());
            onLoaded(request.getPlacementId());
            if (autoLoadListener != null) autoLoadListener.onAutoAdLoadSuccess(request.getPlacementId());
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public List<AdInfo> checkValidAdCaches() {
        List<AdInfo> caches = new ArrayList<>();
        if (loaded != null) caches.add(loaded);
        return caches;
    }

    /** Hands the loaded ad over for showing; null when none is loaded. */
    protected AdInfo take() {
        AdInfo ad = loaded;
        loaded = null;
        return ad;
    }

    protected abstract void onLoaded(String placementId);

    public abstract void show(Activity activity, java.util.HashMap<String, String> options);

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = null;
    }
}
