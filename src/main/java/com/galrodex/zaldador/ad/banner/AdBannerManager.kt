/*
 * Builds a WindMill banner view and places it in a container set by the caller. initBanner must
 * run first to create the view and its request. loadAd and showBanner then rewrite the request
 * options each time, and release drops the view when its activity goes away. SDK events are passed
 * to the listeners held in BaseAdManager, and a closed banner starts reloading at once.
 */
package com.galrodex.zaldador.ad.banner

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdManager
import com.windmill.sdk.WindMillError
import com.windmill.sdk.banner.WMBannerAdListener
import com.windmill.sdk.banner.WMBannerAdRequest
import com.windmill.sdk.banner.WMBannerView
import com.windmill.sdk.models.AdInfo

class AdBannerManager : BaseAdManager<WMBannerView>() {

    /**
     * Width factor is (ScreenUtils.getScreenWidth() − ConvertUtils.dp2px(40f)) / ConvertUtils.dp2px(320f). With a
     * factor of 1.05 the banner is 336 by 52, since 52.5 is truncated by toInt.
     */
    private var scale: Float = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f)).toFloat() / ConvertUtils.dp2px(320f)
    private var request: WMBannerAdRequest? = null
    var container: ViewGroup? = null

    val isReady get() = ad?.isReady ?: false

    // 设置banner的监听
    private val bannerAdListener = object : WMBannerAdListener {
        override fun onAdLoadSuccess(placementId: String?) {
            Log.d("AdBannerManager", "onAdLoadSuccess: $placementId")
            callbacks.forEach { it.onAdLoadSuccess() }
        }

        override fun onAdLoadError(error: WindMillError?, placementId: String?) {
            Log.d("AdBannerManager", "onAdLoadError: $error")
            callbacks.forEach { it.onAdLoadError(error) }
        }

        override fun onAdClicked(adInfo: AdInfo?) {
            Log.d("AdBannerManager", "onAdClicked: ")
            callbacks.forEach {
                // Click events reach only listeners that implement IBannerAdLoadCallback; other
                // listeners are skipped.
                if (it is IBannerAdLoadCallback) {
                    it.onAdClicked(adInfo)
                }
            }
        }

        override fun onAdAutoRefreshed(adInfo: AdInfo?) {
            Log.d("AdBannerManager", "onAdAutoRefreshed: ")
        }

        override fun onAdAutoRefreshFail(error: WindMillError?, placementId: String?) {
            Log.d("AdBannerManager", "onAdAutoRefreshFail: ")
        }

        override fun onAdShown(adInfo: AdInfo?) {
            Log.d("AdBannerManager", "onAdShown: $adInfo")
        }

        override fun onAdClosed(adInfo: AdInfo?) {
            Log.d("AdBannerManager", "onAdClosed: ")
            // The reload uses an empty map, so the request keeps only js_num and the size keys,
            // and circleId keeps its last value; listeners hear the close after the reload starts.
            loadAd(emptyMap())
            callbacks.forEach { it.onAdClose() }
        }
    }

    /**
     * 首次初始化新建广告，activity发生变化时重新初始化
     */
    fun initBanner(act: Activity, userId: String) {
        // A call with the same activity keeps the existing view and request, so a new userId is
        // ignored here; setUserId changes it instead.
        if (ad == null || activity != act) {
            ad?.run {
                setAdListener(null)
                destroy()
            }
            activity = act
            ad = WMBannerView(act)
            ad?.setAdListener(bannerAdListener)
            ad?.setAutoAnimation(true)
            ad?.setAutoScroll()
            val options = mapOf(
                    "ad_key_width" to ((320 * scale).toInt()),
                    "ad_key_height" to ((50 * scale).toInt())
                )
            request = WMBannerAdRequest(placementId, userId,
                options
            )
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
            // Clearing the listener first detaches the callbacks from the view before it is
            // destroyed.
            setAdListener(null)
            destroy()
        }
        ad = null
        activity = null
    }

    fun loadAd(extra: Map<String, String>) {
        applyOptions(extra)
        ad?.loadAd(request)
    }

    fun applyOptions(options: Map<String, Any>) {
        // Copies the caller's map so it is never changed; the size keys below are always
        // overwritten, so callers cannot resize the banner.
        val options = HashMap(options)
        if (!options.containsKey("js_num")) {
            // 默认设置jsbVersion
            options["js_num"] =
                AdsSdkService.getInstance().jsbVersion
        }
        options["ad_key_width"] = (320 * scale).toInt()
        options["ad_key_height"] = (50 * scale).toInt()
        // Before initBanner the request is null and nothing is stored, though circleId below is
        // still updated.
        request?.options = options.toMap()

        if (options.containsKey("circle_id")) {
            circleId = options["circle_id"].toString()
        }
    }

    fun setUserId(userId: String?) {
        request?.userId = userId
    }

    /** One banner callback at a time: a new container's callback replaces the previous one. */
    fun setLoadCallback(callback: IBannerAdLoadCallback) {
        callbacks.clear()
        callbacks += callback
    }

    fun attachToContainer(activity: Activity) {
        // A view can have only one parent, so the banner is first detached from any other parent;
        // nothing happens when container or ad is null.
        container?.let { container ->
            ad?.let { ad ->
                if (container != ad.parent) {
                    (ad.parent as? ViewGroup)?.removeView(ad)
                }
                // Clears earlier content, including the banner itself if it was already here,
                // before it is added again.
                container.removeAllViews()
                container.addView(ad)
            }
        }
    }

    fun showBanner(options: Map<String, String>) {
        // Only updates the options and attaches the view; it starts no load.
        applyOptions(options)
        activity?.let {
            attachToContainer(it)
        }
    }

    companion object
}
