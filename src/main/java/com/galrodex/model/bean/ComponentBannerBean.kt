/*
 * Holds a named banner whose JSON key skip_url fills skipUrl.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComponentBannerBean(
    val name: String,
    @SerializedName("skip_url") val skipUrl: String? = null,
    val img: String? = null
) : Serializable {

    /**
     * Drops name and passes skipUrl and img, either possibly null, to BannerBean.
     */
    fun toBannerBean(): BannerBean {
        return BannerBean(skipUrl, img)
    }
}
