/*
 * Carries icon, name, url and a string list, all nullable, plus a non-null Int type.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RecommendLocation(
    val icon: String?,
    val name: String?,
    val url: String?,
    val type: Int,
    val game_run_list: ArrayList<String>?
): Serializable
