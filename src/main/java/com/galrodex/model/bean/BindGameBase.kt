package com.galrodex.model.bean

import java.io.Serializable

/** The user's game binding in a server: how it binds (BindGameType), the bound role, and the days before it may change. */
data class BindGameBase(
    val bind_game_type: Int = BindGameType.Undefined.type,
    val bind_game: BindGame? = null,
    val cd_day: Int? = null
) : Serializable
