/*
 * Serializable record pairing a username and avatar with optional content, a picture count and a
 * creation time.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ShowActivity(
    var username: String,
    var content: String?,
    var userAvatar: String,
    var picture_num: Int,
    var created_at: Long
) :
    Serializable
