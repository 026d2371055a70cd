package com.galrodex.mvvm.network.interceptor

import com.galrodex.mvvm.base.getAppContext
import com.galrodex.mvvm.network.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * With no network, answers from the disk cache (up to [day] days old); with a network, always asks
 * the server and stores the answer for later offline use.
 */
class CacheInterceptor(private val day: Int = 7) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val online = NetworkUtil.isNetworkAvailable(getAppContext())
        var request = chain.request()
        if (!online) {
            request = request.newBuilder().cacheControl(CacheControl.Builder().onlyIfCached().maxStale(day, TimeUnit.DAYS).build()).build()
        }
        val response = chain.proceed(request)
        val cacheControl = if (online) "public, max-age=0" else "public, only-if-cached, max-stale=${day * 24 * 60 * 60}"
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build()
    }
}
