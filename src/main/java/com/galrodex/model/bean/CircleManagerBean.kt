/*
 * Mutable circle profile of name, overview, avatar and background, all non-null strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleManagerBean(
    var name: String,
    var overview: String,
    var avatar: String,
    var background: String
):Serializable
