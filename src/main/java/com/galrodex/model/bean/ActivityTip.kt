/*
 * Serializable tip record with fixed identifiers, a name, an avatar and a mutable count.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ActivityTip(
    val cid: String,
    val name: String,
    val avatar: String,
    var count: Long
) : Serializable
