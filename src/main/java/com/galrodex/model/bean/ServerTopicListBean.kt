/*
 * Wraps a nullable list of server topics under the key data.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerTopicListBean(
    val data: ArrayList<ServerTopicBean>? = null
) : Serializable
