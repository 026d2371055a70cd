package com.zaldador.utilslib.bean

import java.io.Serializable

/** One official-certification flag and the icon shown beside the names of users who carry it. */
data class OfficialFlagInfo(
    val flag: Int? = null,
    val icon: String? = null
) : Serializable
