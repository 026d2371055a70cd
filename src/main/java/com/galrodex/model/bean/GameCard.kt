package com.galrodex.model.bean

import java.io.Serializable

data class GameCard(
    val server_id: String? = null,
    val role_id: String? = null
) : Serializable
