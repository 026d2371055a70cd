package com.galrodex.model.bean

import java.io.Serializable

/**
 * The signature the IM login needs for the current user.
 */
data class IMResultBean(
    val userSig: String? = null
) : Serializable
