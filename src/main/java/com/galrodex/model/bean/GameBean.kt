package com.galrodex.model.bean

import java.io.Serializable

data class GameBean(
    val status: Int = 0
) : Serializable
