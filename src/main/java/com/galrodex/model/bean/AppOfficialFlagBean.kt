package com.galrodex.model.bean

import java.io.Serializable

class AppOfficialFlagBean(
    val change_tag: String? = null,
    val is_change: Boolean? = null
) : Serializable
