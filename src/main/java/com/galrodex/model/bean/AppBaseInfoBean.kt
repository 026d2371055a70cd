package com.galrodex.model.bean

import java.io.Serializable

class AppBaseInfoBean(
    val mqtt_url: String? = null
) : Serializable
