/*
 * A game's display name, icon and background picture, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameInfo(
    val name: String? = null,
    val icon: String? = null,
    val background: String? = null
) : Serializable
