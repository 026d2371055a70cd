// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: a rewarded ad. Showing a loaded ad reports
// play start, play end, the reward and close, in that order.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMFullScreenAd;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMRewardAd extends WMFullScreenAd<WMRewardAdRequest> {
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(activity, request);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) listener.onVideoAdLoadSuccess(placementId);
    }

    @Override
    public void show(Activity activity, HashMap<String, String> options) {
        AdInfo ad = take();
        handler.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onVideoAdPlayError(WindMillError.ERROR_AD_NOT_READY, getRequest().getPlacementId());
                return;
            }
            listener.onVideoAdPlayStart(ad);
            listener.onVideoAdPlayEnd(ad);
            listener.onVideoRewarded(ad, new WMRewardInfo(true));
            listener.onVideoAdClosed(ad);
        });
    }
}
