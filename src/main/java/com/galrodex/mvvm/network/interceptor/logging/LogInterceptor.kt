package com.galrodex.mvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request with its status code and time, and hands url and code to [logger]. */
class LogInterceptor(private val logger: ILog? = null) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d("LogInterceptor", "${request.method} ${request.url} -> ${response.code} (${ms}ms)")
        logger?.log(request.url.toString(), response.code)
        return response
    }
}
