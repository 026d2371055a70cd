/*
 * Supplies the app's shared Retrofit networking setup as a lazily created singleton built on
 * BaseNetworkApi. configClient attaches a 10 MiB disk cache under the app cache directory and a
 * cookie jar persisted to SharedPreferences. It also adds four interceptors in this order: header
 * injection, caching, logging and Authorization capture. configRetrofit adds a Gson converter. The
 * logging interceptor hands each url and code to logErrorReport, which sends non-200 results to
 * the analytics event INTERFACE_ERROR_REPORT.
 */
package com.galrodex.zaldador.network

import com.blankj.utilcode.util.TimeUtils
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.base.getAppContext
import com.galrodex.mvvm.network.BaseNetworkApi
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.mvvm.network.interceptor.CacheInterceptor
import com.galrodex.mvvm.network.interceptor.logging.ILog
import com.galrodex.mvvm.network.interceptor.logging.LogInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.umeng.analytics.MobclickAgent
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 *
 * @desc   : 网络请求 API
 */
class NetworkApi : BaseNetworkApi() {

    companion object {
        /**
         * SYNCHRONIZED mode ensures that concurrent first calls to getInstance create exactly one
         * NetworkApi.
         */
        private val instanceLazy: Lazy<NetworkApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }

        fun getInstance() : NetworkApi {
            return instanceLazy.value
        }

        /**
         * Every code other than 200 is reported, so 201 and 304 count as errors too. The message
         * joins the code, user id, formatted current time and url into one string shaped like
         * "code:500; userId:…; time:…; url:…".
         */
        private fun logErrorReport(url: String, code: Int) {
            if (code != HttpURLConnection.HTTP_OK) {
                val map = HashMap<String, Any>()
                map["error_msg"] = "code:${code}; userId:${CacheUtil.getUid()}; time:${
                    TimeUtils.millis2String(Calendar.getInstance().timeInMillis)
                }; url:${url}"
                MobclickAgent.onEventObject(
                    getAppContext(),
                    "INTERFACE_ERROR_REPORT",
                    map
                )
            }
        }
    }

    /**
     * Built on first access through cookieJar, which configClient triggers when it sets up the
     * client.
     */
    private val cookieJarLazy: Lazy<PersistentCookieJar> = lazy {
       PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(getAppContext()))
    }

    private var logger = ILog { url, code ->
        logErrorReport(url, code)
    }

    /**
     * 配置 OkHttpClient
     * @param builder Builder
     * @return Builder
     */
    override fun configClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Interceptors wrap one another in the order they are added. ResponseInterceptor is added
        // last, so it sits closest to the network and sees each response before the logging, cache
        // and header interceptors do.
        builder.cache(
            Cache(
                File(getAppContext().cacheDir, "cxk_cache"),
                10 * 1024 * 1024
            )
        ).cookieJar(cookieJar)
            .addInterceptor(MyHeadInterceptor())
            .addInterceptor(CacheInterceptor())
            .addInterceptor(LogInterceptor(logger))
            .addInterceptor(ResponseInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    /**
     * 配置 Retrofit
     * @param builder Builder
     * @return Builder
     */
    override fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        return builder
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            )
    }

    val cookieJar: PersistentCookieJar
        get() = cookieJarLazy.value

    private var service: Pair<String, ApiService>? = null

    /** The backend's API at the base URL set now (NetworkUtil); built again after that setting changes. */
    @Synchronized
    fun service(): ApiService {
        val baseUrl = NetworkUtil.baseUrl
        service?.let { if (it.first == baseUrl) return it.second }
        return getApi(ApiService::class.java, baseUrl).also { service = baseUrl to it }
    }
}

/** The app's API service, as the ViewModels reach it (as a property or a call). */
val apiService: ApiService
    get() = NetworkApi.getInstance().service()

fun apiService(): ApiService = apiService
