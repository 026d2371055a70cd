/*
 * Immutable record of a circle's details, counts and the caller's join and owner flags;
 * serializing it also requires InviterBean be serializable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SearchCircleBean(
    val id: String,
    val name: String,
    val avatar: String,
    val overview: String,
    val background: String,
    val count: Long,
    val privilege: Int,
    val online: Int,
    val is_join: Boolean,
    val inviter: InviterBean,
    val has_game:Boolean,
    val is_owner:Boolean
) : Serializable
