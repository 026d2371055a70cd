/*
 * Wraps a nullable list of LikeUser entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LikePageBean(
    val users: ArrayList<LikeUser>? = null
) : Serializable
