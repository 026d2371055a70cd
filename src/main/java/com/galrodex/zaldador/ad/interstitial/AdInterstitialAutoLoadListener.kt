/*
 * Logs the SDK's automatic interstitial load results under the AdInterstitialManager tag; it
 * notifies no callbacks and changes no state.
 */
package com.galrodex.zaldador.ad.interstitial

import android.util.Log
import com.windmill.sdk.WindMillError
import com.windmill.sdk.base.AutoAdLoadListener

class AdInterstitialAutoLoadListener : AutoAdLoadListener {
    override fun onAutoAdLoadSuccess(placementId: String?) {
        Log.d("AdInterstitialManager", "onAutoAdLoadSuccess: $placementId")
    }

    override fun onAutoAdLoadFail(error: WindMillError?, placementId: String?) {
        Log.d("AdInterstitialManager", "onAutoAdLoadFail: $placementId, error: $error")
    }
}
