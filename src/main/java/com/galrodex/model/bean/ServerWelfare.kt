/*
 * One welfare entry: title, description, cover, a url, and url_type defaulting to 0.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerWelfare(
    val title: String? = null,
    val description: String? = null,
    val cover_image: String? = null,
    val url: String? = null,
    val url_type: Int = 0
) : Serializable
