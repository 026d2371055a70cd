/*
 * Serializable circle record: id, name, avatar, two counts and a type.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleV1(
    val id: String,
    val name: String,
    val avatar: String,
    val activity_num: Int,
    val count: Int,
    val type: Int
) : Serializable
