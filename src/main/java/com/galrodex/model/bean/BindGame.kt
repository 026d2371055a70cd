/*
 * Serializable record of a bound game role, with every field nullable, plus a helper that turns
 * the platform code into a localized label.
 */
package com.galrodex.model.bean

import android.content.Context
import com.galrodex.zaldador.R
import java.io.Serializable

data class BindGame(
    var role_name: String?,
    var role_avatar: String?,
    var platform: Int?,
    var area_name: String?,
    var cd_end_time: Long?
) : Serializable {

    /**
     * Code 1 gives ios_platform and 2 gives android_platform; null or any other value falls back
     * to full_platform.
     */
    fun getPlatformString(context: Context): String {
        return when (this.platform) {
            1 -> {//ios
                context.getString(R.string.ios_platform)
            }
            2 -> {//安卓
                context.getString(R.string.android_platform)
            }
            else -> {
                context.getString(R.string.full_platform)
            }
        }

    }
}
