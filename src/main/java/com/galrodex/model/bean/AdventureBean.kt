/*
 * Serializable adventure data whose fields all default, so a no-argument instance is possible.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AdventureBean(
    val gifts: ArrayList<AdventureGiftItem>? = null,
    val desc: String = "",
    val gold_coin: Number = 0,
    val reduce_fish_coin: Number = 0,
    val rescue_time: Int = 0,
    val server_time: Int = 0,
) : Serializable
