package com.galrodex.model.bean

import java.io.Serializable

class ServerInfo(
    // channel: the server's name, brief intro, avatar and background, as the settings and info screens show them
    val name: String? = null,
    val overview: String? = null,
    val avatar: String? = null,
    val background: String? = null
) : Serializable
