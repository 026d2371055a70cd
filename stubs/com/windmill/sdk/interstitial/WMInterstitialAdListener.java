// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: interstitial-ad events.
package com.windmill.sdk.interstitial;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMInterstitialAdListener {
    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdPlayStart(AdInfo adInfo);

    void onInterstitialAdLoadError(WindMillError error, String placementId);

    void onInterstitialAdPlayError(WindMillError error, String placementId);

    void onInterstitialAdPlayEnd(AdInfo adInfo);

    void onInterstitialAdClicked(AdInfo adInfo);

    void onInterstitialAdClosed(AdInfo adInfo);
}
