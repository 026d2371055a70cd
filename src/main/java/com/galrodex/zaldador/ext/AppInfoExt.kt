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

/** The version code the upgrade check compares with the newest release. */
fun appVersionCode(): Int = AppUtils.getAppVersionCode()

/** The first of these packages that is installed on the device, or null. */
fun getInstalledPackageName(packageNames: List<String>?): String? =
    packageNames?.firstOrNull { AppUtils.isAppInstalled(it) }
