package com.galrodex.zaldador.ad

/**
 * The values the shell hands to the ad SDK's custom maps: how many ads this user has been shown,
 * and the eCPM of the first one (bidding uses both).
 */
object VideoAdHelper {
    fun getShowAdNumValue(showCount: Int): String = showCount.toString()

    /** A blank eCPM gives null, so the SDK gets no value rather than an empty one. */
    fun getFirstAdEcpmValue(ecpm: String?): String? = ecpm?.takeIf { it.isNotBlank() }
}
