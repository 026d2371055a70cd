/*
 * A channel's id and name, both nullable; Circle.channels holds a list of these.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Channel(
    val id: String? = null,
    val name: String? = null
) : Serializable
