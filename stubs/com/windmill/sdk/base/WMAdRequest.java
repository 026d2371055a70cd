// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: what an ad is loaded for.
package com.windmill.sdk.base;

import java.util.HashMap;
import java.util.Map;

public class WMAdRequest {
    private final String placementId;
    private String userId;
    private Map<String, Object> options;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options == null ? new HashMap<>() : new HashMap<>(options);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options == null ? new HashMap<>() : new HashMap<>(options);
    }
}
