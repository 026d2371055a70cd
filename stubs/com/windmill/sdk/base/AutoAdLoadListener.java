// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: results of the loads the SDK makes by itself.
package com.windmill.sdk.base;

import com.windmill.sdk.WindMillError;

public interface AutoAdLoadListener {
    void onAutoAdLoadSuccess(String placementId);

    void onAutoAdLoadFail(WindMillError error, String placementId);
}
