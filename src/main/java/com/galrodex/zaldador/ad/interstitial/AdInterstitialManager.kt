/*
 * Wraps a WindMill interstitial ad. initAd builds it with an empty request for the current
 * activity, applyOptions and loadAd set the request options and fetch the ad, and show or
 * launchActivity display it. SDK events go to the listeners in BaseAdManager. A close triggers a
 * fresh load, and release tears the ad down when its activity is destroyed.
 */
package com.galrodex.zaldador.ad.interstitial

import android.app.Activity
import android.util.Log
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdManager
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.interstitial.WMInterstitialAdRequest
import com.windmill.sdk.models.AdInfo

class AdInterstitialManager : BaseAdManager<WMInterstitialAd>() {

    private val autoLoadListener = AdInterstitialAutoLoadListener()

    companion object

    private val interstitialAdListener = object : WMInterstitialAdListener {
        override fun onInterstitialAdLoadSuccess(placementId: String?) {
            Log.d("AdInterstitialManager", "onInterstitialAdLoadSuccess: $placementId")
            for (callback in callbacks) {
                callback.onAdLoadSuccess()
            }
        }

        // Play start reaches listeners as onAdShow; play end and clicks are only logged.
        override fun onInterstitialAdPlayStart(adInfo: AdInfo?) {
            Log.d("AdInterstitialManager", "onInterstitialAdPlayStart: $adInfo")
            adInfo?.let { customMapListener?.invoke(it) }
            for (callback in callbacks) {
                callback.onAdShow()
            }
        }

        override fun onInterstitialAdLoadError(error: WindMillError?, placementId: String?) {
            Log.d("AdInterstitialManager", "onInterstitialAdLoadError: $error")
            for (callback in callbacks) {
                callback.onAdLoadError(error)
            }
        }

        override fun onInterstitialAdPlayError(error: WindMillError?, placementId: String?) {
            Log.d("AdInterstitialManager", "onInterstitialAdPlayError: $error")
            for (callback in callbacks) {
                callback.onAdPlayError()
            }
        }

        override fun onInterstitialAdPlayEnd(adInfo: AdInfo?) {
            Log.d("AdInterstitialManager", "onInterstitialAdPlayEnd: ")
        }

        override fun onInterstitialAdClicked(adInfo: AdInfo?) {
            Log.d("AdInterstitialManager", "onInterstitialAdClicked: ")
        }

        override fun onInterstitialAdClosed(adInfo: AdInfo?) {
            Log.d("AdInterstitialManager", "onInterstitialAdClosed: ")
            // Listeners hear the close before the reload. This loadAd() skips applyOptions, so the
            // last request options are reused.
            callbacks.forEach { it.onAdClose() }
            // 重新加载一次广告
            ad?.loadAd()
        }
    }

    /**
     * 检查缓存可用性
     */
    fun hasValidCache(options: Map<String, String>): Boolean {
        // The result is true when ad is null or has no caches. Any one cache that lacks a key or
        // holds a different value makes it false; for example, options {circle_id=7} checked
        // against a cache with circle_id=8. The break ends only the inner loop, and a key mapped
        // to null in the cache counts as a match.
        var valid = true
        ad?.checkValidAdCaches()?.forEach { cache ->
            for ((key, value) in options) {
                // 如果设置了广告位参数，则检查是否一致
                if (!cache.options.containsKey(key) || cache.options[key]?.let { it != value } == true) {
                    valid = false
                    break
                }
            }
        }
        return valid
    }

    val isReady get() = ad?.isReady ?: false

    /**
     * 首次初始化新建广告，activity发生变化时重新初始化
     */
    fun initAd(act: Activity, userId: String) {
        // The request starts with no options; loadAd or applyOptions fills them in later.
        val options = mutableMapOf<String, Any>(

        )
        // With the same activity the existing ad is kept, and its request keeps the old userId.
        if (ad == null || activity != act) {
            ad?.run {
                setInterstitialAdListener(null)
                setAutoLoadListener(null)
                destroy()
            }
            activity = act
            ad = WMInterstitialAd(act,
                WMInterstitialAdRequest(placementId, userId, options)
            ).apply {
                setInterstitialAdListener(this@AdInterstitialManager.interstitialAdListener)
                setAutoLoadListener(autoLoadListener)
            }
        }
    }

    /**
     * 在activity司销毁时如果是当前使用界面，需要释放对象
     */
    fun release(act: Activity) {
        if (activity != act) {
            return
        }
        ad?.run {
            setInterstitialAdListener(null)
            setAutoLoadListener(null)
            destroy()
        }
        ad = null
        activity = null
    }

    fun loadAd(extra: Map<String, String>) {
        applyOptions(extra)
        ad?.loadAd()
    }

    fun applyOptions(options: Map<String, String>) {
        // Unlike the banner, no size keys are added. Before initAd the ad is null and the options
        // are dropped, while circleId is still set.
        var options = HashMap(options)
        if (!options.containsKey("js_num")) {
            // 默认设置jsbVersion
            options["js_num"] =
                AdsSdkService.getInstance().jsbVersion
        }
        ad?.request?.options = options.toMap()
        if (options.containsKey("circle_id")) {
            circleId = options["circle_id"]
        }
    }

    fun setUserId(userId: String?) {
        ad?.request?.userId = userId
    }

    fun show(act: Activity) {
        ad?.show(act, null)
    }

    fun launchActivity(options: Map<String, String>) {
        // Does nothing when no activity has been initialised or after it was released.
        activity?.let {
            InterstitialActivity.launch(it, options)
        }
    }
}
