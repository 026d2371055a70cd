package com.galrodex.model.bean

import java.io.Serializable

/** A game of the game list (server_id: its server, whose bind ways apply); only status 0 can be bound now. */
data class GameBean(
    val id: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val server_id: String? = null,
    val status: Int = 0
) : Serializable
