package com.galrodex.mvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds Retrofit services on one shared OkHttpClient. The subclass configures the client
 * (interceptors, cache, cookies, timeouts) and the Retrofit builder (converters).
 */
abstract class BaseNetworkApi {

    abstract fun configClient(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder

    private val okHttpClient: OkHttpClient by lazy { configClient(OkHttpClient.Builder()).build() }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T =
        configRetrofit(Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)).build().create(serviceClass)
}
