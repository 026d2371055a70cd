/*
 * A notice's id and text, both empty by default, with an optional picture.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class NoticeBean(
    val id: String = "",
    val content: String = "",
    val picture: String? = null
) : Serializable
