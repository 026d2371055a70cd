// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: a rewarded-ad request.
package com.windmill.sdk.reward;

import com.windmill.sdk.base.WMAdRequest;

import java.util.Map;

public class WMRewardAdRequest extends WMAdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
