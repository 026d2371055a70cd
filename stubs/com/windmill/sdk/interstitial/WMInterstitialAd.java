// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: an interstitial ad. Showing a loaded ad
// reports play start, play end and close, in that order.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMFullScreenAd;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd extends WMFullScreenAd<WMInterstitialAdRequest> {
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(activity, request);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    public void show(Activity activity, HashMap<String, String> options) {
        AdInfo ad = take();
        handler.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onInterstitialAdPlayError(WindMillError.ERROR_AD_NOT_READY, getRequest().getPlacementId());
                return;
            }
            listener.onInterstitialAdPlayStart(ad);
            listener.onInterstitialAdPlayEnd(ad);
            listener.onInterstitialAdClosed(ad);
        });
    }
}
