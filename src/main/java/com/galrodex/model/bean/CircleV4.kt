package com.galrodex.model.bean

import java.io.Serializable

/** A circle shared with another user, listed on that user's card. */
data class CircleV4(
    val id: String = "",
    val name: String? = null,
    val avatar: String? = null
) : Serializable
