/*
 * A plain class rather than a data class, so equality and toString are identity-based; every field
 * is non-null and read-only.
 */
package com.galrodex.model.bean

import java.io.Serializable

class CircleFunctionBean(
    val id: String,
    val name: String,
    val avatar: String,
    val overview: String,
    val online: Long,
    val count: Long,
    val activity_num: Long,
    val cname: String,
    val msgtip: Int,
    val b_whisper: Boolean,
    val privilege: Long
) :
    Serializable
