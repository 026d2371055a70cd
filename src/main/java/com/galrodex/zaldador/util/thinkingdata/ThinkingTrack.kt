/*
 * The analytics event keys of the ToBid reward-ad callbacks, one per stage that HomeActivity
 * reports (loaded, preloaded, shown, rewarded).
 */
package com.galrodex.zaldador.util.thinkingdata

class ThinkingTrack {
    companion object {
        val eventToBidAdLoaded = "tobid_ad_loaded"
        val eventToBidAdPreloadLoaded = "tobid_ad_preload_loaded"
        val eventToBidAdShow = "tobid_ad_show"
        val eventToBidAdReward = "tobid_ad_reward"
    }
}
