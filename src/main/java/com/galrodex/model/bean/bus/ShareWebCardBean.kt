/*
 * Serializable share card data made of eight nullable strings, running from URL, title, content
 * and icon to server id, share types and track data.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class ShareWebCardBean(
    val shareUrl: String? = null,
    val title: String? = null,
    val content: String? = null,
    val icon: String? = null,
    val externalContent: String? = null,
    val serverId: String? = null,
    val shareTypes: String? = null,
    val trackData: String? = null
) : Serializable
