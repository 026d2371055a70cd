package com.galrodex.mvvm.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * The backend's base URL. It is a setting: the developer host dialog in Settings, the start
     * and the tests change it through setBaseUrl; a URL without a trailing slash gets one, as
     * Retrofit needs it.
     */
    @Volatile
    var baseUrl: String = "https://apiserver.example/"
        private set

    fun setBaseUrl(url: String) {
        baseUrl = if (url.endsWith("/")) url else "$url/"
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
