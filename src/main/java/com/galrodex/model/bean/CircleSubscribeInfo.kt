/*
 * A circle's name and icon, both nullable strings, nothing else.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleSubscribeInfo(
    val circle_name: String? = null,
    val circle_icon: String? = null
) : Serializable
