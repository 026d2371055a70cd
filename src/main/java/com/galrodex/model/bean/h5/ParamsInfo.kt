package com.galrodex.model.bean.h5

import java.io.Serializable

/**
 * The params of a call from a web page; which fields are set depends on the call.
 */
data class ParamsInfo(
    val type: Int? = null,
    val url: String? = null,
    val server_id: String? = null,
    val left_android: String? = null,
    val right_android: String? = null,
    val color: String? = null
) : Serializable
