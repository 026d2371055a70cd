package com.galrodex.model.bean

import java.io.Serializable

data class SearchTeamHallBean(
    val totalCount: Int? = null,
    val messages: ArrayList<VoiceTeamChatBean>? = null
) : Serializable
