/*
 * One image with its skipUrl; ActivityDisplay.carousel and ComponentBoxBean.toBannerList supply
 * these.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BannerBean(
    val skipUrl: String? = null,
    val img: String? = null
) : Serializable
