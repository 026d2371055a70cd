/*
 * Serializable gift entry held in AdventureBean's gifts list.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AdventureGiftItem(
    var isSelected: Boolean = false,
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val desc: String = "",
    val price: Number = 0,
    var charm: Int = 0,
) : Serializable
