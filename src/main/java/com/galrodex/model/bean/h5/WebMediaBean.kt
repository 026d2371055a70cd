/*
 * Holds a required Int type and url plus an optional urls list; only urls may be null.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class WebMediaBean(
    val type: Int,
    val url: String,
    val urls: List<String>?,
) : Serializable
