/*
 * Serializable holder carrying a single integer type value and nothing else.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChatBean(
    val type:Int
):Serializable
