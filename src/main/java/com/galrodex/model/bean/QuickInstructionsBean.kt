package com.galrodex.model.bean

import java.io.Serializable

data class QuickInstructionsBean(
    val curr_shortcuts: ArrayList<Shortcut>? = null
) : Serializable
