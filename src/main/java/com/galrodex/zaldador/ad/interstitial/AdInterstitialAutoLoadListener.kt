/*
 * Logs the SDK's automatic interstitial load results under the AdInterstitialManager tag; it
 * notifies no callbacks and changes no state.
 */
package com.galrodex.zaldador.ad.interstitial

import android.util.Log
import com.windmill.sdk.WindMillError
import com.windmill.sdk.base.AutoAdLoadListener

class AdInterstitialAutoLoadListener : AutoAdLoadListener {
    override fun onAutoAdLoadSuccess(p0: String?) {
        Log.d("AdInterstitialManager", "onAutoAdLoadSuccess: $p0")
    }

    override fun onAutoAdLoadFail(p0: WindMillError?, p1: String?) {
        Log.d("AdInterstitialManager", "onAutoAdLoadFail: $p1, error: $p0")
    }
}
