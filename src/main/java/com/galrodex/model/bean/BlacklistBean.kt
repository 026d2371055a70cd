/*
 * list defaults to empty, so it needs no null check, unlike members and next_cursor.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BlacklistBean(
    val list: ArrayList<BlacklistV0> = arrayListOf(),
    val members: ArrayList<ServerMember>? = null,
    val next_cursor: String? = null
) : Serializable
