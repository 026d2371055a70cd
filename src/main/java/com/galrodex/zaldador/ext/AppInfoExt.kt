/*
 * What the app says about itself in request headers and analytics: its version, user agent and build mode.
 */
package com.galrodex.zaldador.ext

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.AppUtils
import com.galrodex.zaldador.GApp

/** The version name sent as the app_version header. */
fun appVersion(): String = AppUtils.getAppVersionName()

/** The system's HTTP agent, which the User-Agent header extends with the Android version. */
fun userAgent(): String = System.getProperty("http.agent") ?: ""

/** True when the app is a debuggable build. */
fun isDebugMode(): Boolean = GApp.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/** The first of these packages that is installed on the device, or null. */
fun getInstalledPackageName(packageNames: List<String>?): String? =
    packageNames?.firstOrNull { AppUtils.isAppInstalled(it) }

// web: the H5 game button opens the game when one of its packages is installed, else downloads it.
fun getOpenAppType(packageNames: List<String>?): Int =
    if (getInstalledPackageName(packageNames) != null) com.galrodex.model.bean.GameOpenDownloadType.TYPE_OPEN.type
    else com.galrodex.model.bean.GameOpenDownloadType.TYPE_DOWNLOAD.type

// web: what a web page reads about the app from the user agent (WebActivity adds it as #webBaseInfo...#).
fun getWebBaseInfo(): String = com.blankj.utilcode.util.GsonUtils.toJson(
    mapOf("os" to "Android", "app_version" to appVersion(), "uid" to com.galrodex.zaldador.util.CacheUtil.getUid())
)
