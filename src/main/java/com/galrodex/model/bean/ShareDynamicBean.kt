/*
 * What sharing a dynamic needs: the outside link, title, subtitle and picture.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ShareDynamicBean(
    val outside_share_link: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val picture: String? = null
) : Serializable
