package com.galrodex.model.bean.local

import java.io.Serializable

data class MediaMappingBean(
    val map: Map<String?, String?>? = null
) : Serializable
