/*
 * A server activity's title, description, cover, start and end times as strings, and a status
 * code.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerActivityBean(
    val title: String? = null,
    val description: String? = null,
    val cover_image: String? = null,
    val start_time: String? = null,
    val end_time: String? = null,
    val status: Int = 0
) : Serializable
