package com.galrodex.model.bean

import java.io.Serializable

/**
 * The accounts logged in on this device, keyed by phone.
 */
data class CacheAccountBean(
    val accountMap: LinkedHashMap<String, LoginBean>? = null
) : Serializable
