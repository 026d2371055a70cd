/*
 * Pairs a userID with an avatar_frame_icon; both default to empty strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AvatarFrameIconChange(
    val userID: String = "",
    val avatar_frame_icon: String = ""
) : Serializable
