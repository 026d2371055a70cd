/*
 * Acts as the app-wide entry point for ads. It starts the WindMill SDK, then routes user binding,
 * placement ids, user ids and load or show requests by ad type to the reward, interstitial and
 * banner managers. Callers start the SDK with initSdk, bind a user with an activity, set
 * placements, and then load and show. unbindUser releases all three managers. The single instance
 * is reached through getInstance.
 */
package com.galrodex.zaldador.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.galrodex.zaldador.ad.banner.AdBannerManager
import com.galrodex.zaldador.ad.banner.IBannerAdLoadCallback
import com.galrodex.zaldador.ad.interstitial.AdInterstitialManager
import com.galrodex.zaldador.ad.reward.AdRewardManager
import com.windmill.sdk.WMAdConfig
import com.windmill.sdk.WMCustomController
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo

/**
 * 统一的广告服务，管理所有广告的加载、展示和回调。
 */
class AdsSdkService private constructor() {

    // region 广告管理类
    val rewardManager = AdRewardManager()
    val interstitialManager = AdInterstitialManager()
    private val bannerManager = AdBannerManager()
    /**
     * Set by every initSdk call made before initialization has succeeded, and empty until then.
     */
    var jsbVersion: String = ""
        private set
    // endregion

    // region 初始化方法

    private var windMillAd: WindMillAd? = null

    /**
     * Becomes true only in the success callback, so a call made while startup is pending or after
     * a failure starts the SDK again.
     */
    private var initialized = false

    // 初始化SDK
    fun initSdk(context: Context, appId: String, jsbVersion: String) {
        if (!initialized) {
            this.jsbVersion = jsbVersion
            // 初始化 WindMill 广告 SDK
            windMillAd = WindMillAd.sharedAds()
            windMillAd?.setAdult(true)
            windMillAd?.setPersonalizedAdvertisingOn(true)
            windMillAd?.setDebugEnable(false)
            windMillAd?.startWithAppId(
                context,
                appId,
                WMAdConfig.Builder().customController(object : WMCustomController() {
                    override fun isCanUseAppList(): Boolean {
                        return false
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return false
                    }
                }).build(),
                object : WindMillAd.WindMillAdInitListener {
                    override fun onInitSuccess() {
                        initialized = true
                        Log.d("AdsSdkService", "SDK initialization successful")
                    }

                    override fun onInitFailed(errorCode: Int, errorMsg: String?) {
                        Log.e("AdsSdkService", "SDK initialization failed: errorCode=$errorCode, errorMsg=$errorMsg")
                    }
                })
        } else {
            Log.d("AdsSdkService", "SDK already initialized")
        }
    }


    // 绑定用户信息
    fun bindUser(act: Activity, userId: String) {
        rewardManager.initAd(act, userId)
        interstitialManager.initAd(act, userId)
        bannerManager.initBanner(act, userId)
    }

    // 解绑用户信息
    fun unbindUser(act: Activity) {
        // Mirrors bindUser, releasing each manager with the given activity.
        rewardManager.release(act)
        interstitialManager.release(act)
        bannerManager.release(act)
    }

    // 设置广告位ID
    fun setPlacementIds(rewardPlacementId: String, interstitialPlacementId: String, bannerPlacementId: String) {
        rewardManager.placementId = rewardPlacementId
        interstitialManager.placementId = interstitialPlacementId
        bannerManager.placementId = bannerPlacementId
    }

    // 设置用户ID
    fun setUserId(userId: String?) {
        // Passes the same id, including null, to every manager.
        rewardManager.setUserId(userId)
        interstitialManager.setUserId(userId)
        bannerManager.setUserId(userId)
    }
    // endregion

    // region 广告加载
    fun loadAd(adType: Int, options: Map<String, String>) {
        // Unknown ad types are ignored, and each manager receives the options map unchanged.
        when (adType) {
            TYPE_REWARD_AD -> {
                rewardManager.load(options)
            }

            TYPE_INTERSTITIAL_AD -> {
                interstitialManager.loadAd(options)
            }

            TYPE_BANNER_AD -> {
                bannerManager.loadAd(options)
            }
        }
    }

    fun showAd(adType: Int, options: Map<String, String>) {
        when (adType) {
            TYPE_REWARD_AD -> {
                rewardManager.startRewardActivity(options)
            }

            TYPE_INTERSTITIAL_AD -> {
                interstitialManager.launchActivity(options)
            }

            TYPE_BANNER_AD -> {
                bannerManager.showBanner(options)
            }
        }
    }

    // 处理banner的显示和隐藏
    fun showBannerAdWithClickListener(
        containerView: ViewGroup,
        options: Map<String, String>,
        onClose: (() -> Unit)?,
        onClick: ((AdInfo?) -> Unit)?,
    ) {
        // Counts the reloads triggered by load errors in this call. The counter is captured by
        // this call's callback, so each call starts again from zero.
        var retryCount = 0
        
        // The container and the callback are set before any load, so both are in place when a
        // result arrives.
        bannerManager.container = containerView
        containerView.visibility = View.VISIBLE
        
        bannerManager.setLoadCallback(object : IBannerAdLoadCallback {
            override fun onAdShow() {
            }

            override fun onAdLoadError(e: WindMillError?) {
                // Reloads at most twice, and only while the container is still visible, so no
                // reload runs after onAdClose has hidden it.
                if (containerView.visibility == View.VISIBLE) {
                    if (retryCount < 2) {
                        retryCount++
                        bannerManager.loadAd(options)
                    }
                }
            }

            override fun onAdClose() {
                containerView.visibility = View.GONE
                onClose?.invoke()
            }

            override fun onAdClicked(info: AdInfo?) {
                onClick?.invoke(info)
            }

            override fun onAdLoadSuccess() {
                // Shows the banner only while the container is still visible, so a load that
                // finishes after the banner was closed does not bring it back.
                if (containerView.visibility == View.VISIBLE) {
                    bannerManager.showBanner(options)
                }
            }

            override fun onAdPlayError() {
            }
        })

        // Shows an already loaded banner right away. Otherwise it loads one and leaves the showing
        // to onAdLoadSuccess.
        if (bannerManager.isReady) {
            bannerManager.showBanner(options)
        } else {
            bannerManager.loadAd(options)
        }
    }

    companion object {
        // 广告类型常量
        const val TYPE_REWARD_AD = 1
        const val TYPE_INTERSTITIAL_AD = 2
        const val TYPE_BANNER_AD = 3

        /**
         * The synchronized lazy builds the single instance on the first getInstance call, and only
         * once even when calls run at the same time.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsSdkService() }
        fun getInstance(): AdsSdkService {
            return lazyInstance.value
        }
    }
}
