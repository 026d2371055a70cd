// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: one loaded ad, with the request options
// it was loaded with.
package com.windmill.sdk.models;

import java.util.HashMap;
import java.util.Map;

public class AdInfo {
    private final String placementId;
    private final Map<String, Object> options;

    public AdInfo(String placementId, Map<String, Object> options) {
        this.placementId = placementId;
        this.options = options == null ? new HashMap<>() : new HashMap<>(options);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String geteCPM() {
        return "0";
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
