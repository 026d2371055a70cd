// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: a banner-ad request.
package com.windmill.sdk.banner;

import com.windmill.sdk.base.WMAdRequest;

import java.util.Map;

public class WMBannerAdRequest extends WMAdRequest {
    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
