package com.galrodex.model.bean

import java.io.Serializable

/** The app's base settings from the backend; mqtt_url is the real-time events broker. */
data class AppBaseInfoBean(
    val mqtt_url: String? = null
) : Serializable
