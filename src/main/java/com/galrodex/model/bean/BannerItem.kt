/*
 * An image and url pair, both nullable, kept apart from BannerBean.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BannerItem(
    val image: String? = null,
    val url: String? = null
) : Serializable
