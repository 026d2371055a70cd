package com.galrodex.model.bean

import java.io.Serializable

/**
 * The head of a display component: its title and whether to show it.
 */
data class ComponentBean(
    val name: String? = null,
    val showTitle: Boolean? = null
) : Serializable
