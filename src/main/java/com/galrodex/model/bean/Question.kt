package com.galrodex.model.bean

import java.io.Serializable

/**
 * One common question of a channel; a tap opens url.
 */
data class Question(
    val title: String? = null,
    val url: String? = null
) : Serializable
