/*
 * Keeps one shared ThinkingAnalytics SDK instance in the companion and routes all analytics calls
 * through it. initSdk creates the instance, identifies the user from the cached uid, registers
 * super properties and turns on automatic app lifecycle events. track creates the instance on
 * first use; every other method does nothing while the instance is null. logout removes the
 * user-specific super properties before logging out of the SDK.
 */
package com.galrodex.zaldador.util.thinkingdata

import android.content.Context
import android.webkit.WebView
import cn.thinkingdata.android.TDConfig
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.blankj.utilcode.util.NetworkUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.getGenderText
import com.galrodex.zaldador.ext.hasCachedCredentials
import com.galrodex.zaldador.ext.isDebugMode
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import org.json.JSONObject

class ThinkingDataManager {
    companion object {
        /**
         * Every method reaches the SDK through a safe call, so until initSdk runs, calls other
         * than track are silently skipped.
         */
        private var sdk: ThinkingAnalyticsSDK? = null
        fun setSdk(sdk: ThinkingAnalyticsSDK?) {
            this.sdk = sdk
        }

        fun getSdk() = sdk

        fun createProperties(): JSONObject {
            return JSONObject()
        }

        fun initSdk(context: Context) {
            ThinkingAnalyticsSDK.enableTrackLog(isDebugMode())
            setSdk(
                ThinkingAnalyticsSDK.sharedInstance(TDConfig.getInstance(
                    context, "YOUR_THINKINGDATA_APP_ID", "https://analytics-receiver.example/"
                ))
            )
            // Events after initialisation carry the cached uid as the account id.
            sdk?.login(CacheUtil.getUid())
            registerSuperProperties()

            val eventList = ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType>()
            eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL)
            eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START)
            eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END)
            // Crash events are auto-tracked only when isDebugMode() returns true.
            if (isDebugMode()) eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH)
            sdk?.enableAutoTrack(eventList)
        }

        fun logout() {
            clearSuperProperties()
            sdk?.logout()
        }

        fun login(zuid: String?) {
            // A null or blank id returns early, so the SDK keeps whatever identity it already had.
            zuid ?: return
            if (zuid.isBlank()) return
            sdk?.login(zuid)
        }

        /**
         * A non-blank phone argument wins over the cached phone; registerSuperProperties("") falls
         * back to the cached value because blank counts as absent.
         */
        fun registerSuperProperties(phone: String? = null) {
            val properties = createProperties()
            // 环境
            properties.put("environment", "4")
            val cacheUtil = CacheUtil
            var gender = cacheUtil.getUserGender().getGenderText()
            if (gender.isNotBlank()) {
                properties.put("gender", gender)
            }
            // 手机号
            if (null != phone && !phone.isBlank()) {
                properties.put("phone", phone)
            } else if (!cacheUtil.getUserPhone().isBlank()) {
                properties.put("phone", cacheUtil.getUserPhone())
            }

            // The result of NetworkUtils.isWifiConnected() decides which of the two calls supplies the IP value.
            val ip = if (NetworkUtils.isWifiConnected()) {
                NetworkUtils.getIpAddressByWifi()
            } else NetworkUtils.getIPAddress(true)

            properties.put("IP", ip)
            //渠道号
            properties.put("channel", ChannelHelper.getChannel(GApp.getContext()))

            if (!cacheUtil.getUserRegisterTime().isBlank()) {
                properties.put("reg_time", cacheUtil.getUserRegisterTime())
            }
            if (!cacheUtil.getUserRegisterChannel().isBlank()) {
                properties.put("reg_channel", cacheUtil.getUserRegisterChannel())
            }
            // These values are fixed when registered, while the tracker below is re-run for each
            // event, so userType follows later credential changes.
            sdk?.setSuperProperties(properties)
            sdk?.setDynamicSuperPropertiesTracker {
                getUserProperties()
            }
        }

        fun getUserProperties(): JSONObject {
            val properties = createProperties()
            // userType is 2 when credentials are cached and 1 otherwise.
            properties.put("userType", if (hasCachedCredentials()) {
                2
            } else {
                1
            })
            return properties
        }

        fun bindJsBridge(webView: WebView) {
            // runCatching swallows any exception from setJsBridge, so a failed binding never
            // reaches the caller.
            runCatching {
                sdk?.setJsBridge(webView)
            }
        }

        fun track(eventKey: String, properties: JSONObject) {
            // The first track call with no instance initialises it with the application context.
            if (sdk == null) {
                initSdk(GApp.getContext())
            }
            sdk?.track(eventKey, properties)
        }

        /**
         * Only the user-specific keys are removed; environment, IP, channel and the dynamic
         * userType tracker stay registered.
         */
        fun clearSuperProperties() {
            getSdk()?.unsetSuperProperty("phone")
            getSdk()?.unsetSuperProperty("gender")
            getSdk()?.unsetSuperProperty("reg_time")
            getSdk()?.unsetSuperProperty("reg_channel")
        }
    }
}
