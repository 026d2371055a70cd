/*
 * Wraps one WindMill rewarded ad tied to one activity at a time. initAd builds the ad and attaches
 * two listeners. load and applyRequestOptions push request options and remember the circle id.
 * show or startRewardActivity then display the ad. SDK events fan out to the registered callbacks
 * and, while a circle id is known, to a report of type, circle id and result code: 0 on success,
 * otherwise the error code, or -1 when there is none. Everything here acts on the shared ad and
 * activity, so nothing happens until initAd has run.
 */
package com.galrodex.zaldador.ad.reward

import android.app.Activity
import android.util.Log
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdManager
import com.galrodex.zaldador.ad.IAdLoadCallback
import com.windmill.sdk.WindMillError
import com.windmill.sdk.base.AutoAdLoadListener
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

class AdRewardManager : BaseAdManager<WMRewardAd>() {

    companion object {
        private const val TAG = "AdRewardManager"
    }

    // Report types: 1 load, 2 auto load, 3 show, 4 reward
    private val rewardAdListener = object : WMRewardAdListener {
        override fun onVideoAdLoadSuccess(placementId: String?) {
            Log.d(TAG, "onVideoAdLoadSuccess: $placementId")
            callbacks.forEach { it.onAdLoadSuccess() }
            circleId?.let {
                bizReport?.invoke(1, it, 0)
            }
        }

        // A null error is reported as -1, which keeps 0 for success.
        override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onVideoAdLoadError: $error")
            callbacks.forEach { it.onAdLoadError(error) }
            circleId?.let {
                bizReport?.invoke(1, it, error?.errorCode ?: -1)
            }
        }

        override fun onVideoAdPlayStart(adInfo: AdInfo?) {
            Log.d(TAG, "onVideoAdPlayStart: $adInfo")
            adInfo?.let { customMapListener?.invoke(it) }
            callbacks.forEach { it.onAdShow() }
            circleId?.let {
                bizReport?.invoke(3, it, 0)
            }
        }

        override fun onVideoAdPlayEnd(adInfo: AdInfo?) {
            Log.d(TAG, "onVideoAdPlayEnd: ")
        }

        override fun onVideoAdPlayError(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onVideoAdPlayError: $error")
            callbacks.forEach { it.onAdPlayError() }
            circleId?.let {
                bizReport?.invoke(3, it, error?.errorCode ?: -1)
            }
        }

        override fun onVideoAdClicked(adInfo: AdInfo?) {
            Log.d(TAG, "onVideoAdClicked: ")
        }

        // Closing notifies every callback but sends no report.
        override fun onVideoAdClosed(adInfo: AdInfo?) {
            Log.d(TAG, "onVideoAdClosed: ")
            callbacks.forEach { it.onAdClose() }
        }

        // Only callbacks that also implement IRewardAdLoadCallback hear about the reward; plain
        // IAdLoadCallback ones are skipped.
        override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) {
            Log.d(TAG, "onVideoRewarded: ")
            callbacks.forEach {
                if (it is IRewardAdLoadCallback) {
                    it.onRewarded()
                }
            }
            circleId?.let {
                bizReport?.invoke(4, it, 0)
            }
        }
    }

    /**
     * Auto-load results reach no callbacks; they only produce reports.
     */
    private val autoLoadListener = object : AutoAdLoadListener {
        override fun onAutoAdLoadSuccess(placementId: String?) {
            Log.d(TAG, "onAutoAdLoadSuccess: $placementId")
            circleId?.let {
                bizReport?.invoke(2, it, 0)
            }
        }

        override fun onAutoAdLoadFail(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onAutoAdLoadFail: $placementId, error: $error")
            circleId?.let {
                bizReport?.invoke(2, it, error?.errorCode ?: -1)
            }
        }
    }

    /**
     * A new ad is built only when none exists or the activity changed. A repeat call with the same
     * activity keeps the old ad and ignores the new userId, which setUserId handles instead. The
     * request starts with an empty option map; options arrive later through applyRequestOptions.
     */
    fun initAd(activity: Activity, userId: String) {
        val options = LinkedHashMap<String, Any>()
        if (ad == null || this.activity != activity) {
            ad?.setRewardedAdListener(null)
            ad?.setAutoLoadListener(null)
            ad?.destroy()
            this.activity = activity
            ad = WMRewardAd(activity, WMRewardAdRequest(placementId, userId, options))
            ad?.setRewardedAdListener(rewardAdListener)
            ad?.setAutoLoadListener(autoLoadListener)
        }
    }

    /**
     * Only the activity that owns the ad may release it, so an old activity finishing after initAd
     * has moved to another leaves the ad alone. Listeners are detached before destroy, and
     * clearing ad and activity makes the next initAd build afresh.
     */
    fun release(activity: Activity) {
        if (this.activity != activity) {
            return
        }
        ad?.setRewardedAdListener(null)
        ad?.setAutoLoadListener(null)
        ad?.destroy()
        ad = null
        this.activity = null
    }

    /**
     * Options go in first so the request carries them and circleId is set before the load report;
     * nothing happens while ad is null.
     */
    fun load(options: Map<String, String>) {
        applyRequestOptions(options)
        ad?.loadAd()
    }

    // Every cached ad must carry each requested option; a null cached value counts as a match
    fun hasValidCache(options: Map<String, String>) = ad?.checkValidAdCaches()?.all {
        // True when there is no ad, no cache list, an empty list or empty options. Example:
        // circle_id=5 matches a cache holding circle_id=5, but fails against circle_id=6 or a
        // cache without the key.
        cache -> options.all { entry -> cache.options.containsKey(entry.key) && cache.options.get(entry.key)?.equals(entry.value) != false }
    } ?: true

    fun isAdReady() = ad?.isReady ?: false

    /**
     * Works on a copy so the caller's map is untouched. js_num comes from the service's jsbVersion
     * only when the caller sent none. Example: {circle_id=5} is sent as circle_id=5 plus js_num,
     * and circleId becomes 5. Without a circle_id key the earlier circleId stays and later reports
     * use it.
     */
    fun applyRequestOptions(options: Map<String, String>) {
        val fixedOptions = HashMap(options)
        if (!options.containsKey("js_num")) {
            fixedOptions.put("js_num", AdsSdkService.getInstance().jsbVersion)
        }
        ad?.request?.setOptions(fixedOptions.toMap())
        if (options.containsKey("circle_id")) {
            circleId = options["circle_id"]
        }
    }

    fun setUserId(userId: String?) {
        ad?.request?.userId = userId
    }

    fun show(activity: Activity) {
        ad?.show(activity, null)
    }

    /**
     * Needs the activity stored by initAd; before that, or after release, nothing starts.
     */
    fun startRewardActivity(options: Map<String, String>) {
        activity?.let { RewardActivity.start(it, options) }
    }

}
