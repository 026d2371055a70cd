/*
 * Basic inviter profile: id, avatar, nickname and an integer gender code, all non-null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class InviterBean(
    val id: String,
    val avatar: String,
    val nickname: String,
    val gender: Int
) : Serializable
