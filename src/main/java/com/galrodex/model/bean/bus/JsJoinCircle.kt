package com.galrodex.model.bean.bus

import java.io.Serializable

data class JsJoinCircle(
    val text: String? = null
) : Serializable
