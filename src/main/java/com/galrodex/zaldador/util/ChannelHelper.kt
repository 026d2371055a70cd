package com.galrodex.zaldador.util

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel the app was published through, read from the manifest's CHANNEL meta-data. */
object ChannelHelper {
    private const val DEFAULT_CHANNEL = "official"

    fun getChannel(context: Context): String = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
    }.getOrNull() ?: DEFAULT_CHANNEL
}
