package com.galrodex.model.bean

import java.io.Serializable

/** GET /server/v2/game/bind_ways: the ways a game's roles can be bound. */
data class BindMethodList(val bind_ways: ArrayList<BindMethod>? = null) : Serializable
