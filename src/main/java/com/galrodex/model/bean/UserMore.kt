/*
 * Serializable post summary pairing a type code with a title.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserMore(
    val type: Int,//动态的类型0-普通动态，1-帖子，2-攻略，3-点评，4-图文
    val title: String //动态的标题
) : Serializable
