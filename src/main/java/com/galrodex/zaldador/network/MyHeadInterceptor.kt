/*
 * Adds common request headers in the OkHttp chain. Every request gets content type, OS and device
 * type, and the chain continues early with only those unless the privacy and user agreement has
 * been accepted. After consent it also adds the auth token, app version, channel, device and
 * network details, a User-Agent and, when available, the analytics distinct id. Free-text values
 * such as channel, model, manufacturer and distinct id pass through urlEncode before being set.
 */
package com.galrodex.zaldador.network

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.appVersion
import com.galrodex.zaldador.ext.userAgent
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 统一处理 Header
 */
class MyHeadInterceptor : Interceptor {

    /**
     * Percent-encodes as UTF-8 with form rules, so spaces become "+". A null header becomes an
     * empty string, so the header is still sent.
     */
    @Throws(UnsupportedEncodingException::class)
    fun urlEncode(header: String?): String {
        return URLEncoder.encode(header ?: "", "UTF-8")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader("Content-Type", "application/json").build()

        requestBuilder.addHeader("os", "Android").build()
        requestBuilder.addHeader("device_type", "Phone").build()

        val cache = CacheUtil
        if (!cache.isPrivacyAndUserAgreement()) {
            //未同意用户协议跟隐私政则不添加公用header
            return chain.proceed(requestBuilder.build())
        }
        // An empty or null user token selects the visitor token instead.
        requestBuilder.addHeader(
            "token",
            if (TextUtils.isEmpty(cache.getToken())) cache.getVisitorToken() else cache.getToken()
        ).build()

        requestBuilder.addHeader(
            "app_version",
            appVersion()
        ).build()


        requestBuilder.addHeader("channel", urlEncode(ChannelHelper.getChannel(GApp.instance))).build()
        requestBuilder.addHeader("device_id", DeviceUtils.getUniqueDeviceId()).build()
        requestBuilder.addHeader("device_model",  urlEncode(DeviceUtils.getModel())).build()
        requestBuilder.addHeader("manufacturer",
            urlEncode(DeviceUtils.getManufacturer())
        ).build()
        requestBuilder.addHeader(
            "network_type",
            NetworkUtils.getNetworkType().name
        ).build()
        requestBuilder.addHeader("os_version", DeviceUtils.getSDKVersionName()).build()
        requestBuilder.addHeader("User-Agent", "${userAgent()} Android${DeviceUtils.getSDKVersionName()}")
            .build()

        // The distinct-id header is added only when the analytics SDK instance exists and its id
        // is non-blank.
        ThinkingDataManager.getSdk()?.distinctId?.let {
            if (!it.isBlank()) {
                requestBuilder.addHeader("distinct-id", urlEncode(it)).build()
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
