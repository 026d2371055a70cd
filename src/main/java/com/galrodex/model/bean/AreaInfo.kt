/*
 * Pairs an area id, empty by default, with an optional area name.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AreaInfo(
    val area_id: String = "",
    val area_name: String? = null
) : Serializable
