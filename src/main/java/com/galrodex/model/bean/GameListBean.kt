package com.galrodex.model.bean

import java.io.Serializable

/** GET /server/v1/game/game_list */
data class GameListBean(val game_list: ArrayList<GameBean>? = null) : Serializable
