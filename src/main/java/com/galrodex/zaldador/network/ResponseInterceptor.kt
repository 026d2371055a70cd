/*
 * Passes each request on unchanged. When the response came from the network and carries an
 * Authorization header that differs from the cached token, it stores that value as the new token.
 */
package com.galrodex.zaldador.network

import android.util.Log
import com.galrodex.zaldador.util.CacheUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 统一处理响应头中的 Authorization
 */
class ResponseInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            e.message?.let { Log.d("Http Error: %s", it) }
            throw e
        }

        // A response served wholly from cache has a null networkResponse, so cached responses
        // never overwrite the token.
        val networkResponse = response.networkResponse
        networkResponse?.headers?.let { header ->
            header["Authorization"]?.let { authorization ->
                val cache = CacheUtil
                if (cache.getToken() != authorization) {
                    cache.setToken(authorization)
                }
            }
        }
        return response
    }
}
