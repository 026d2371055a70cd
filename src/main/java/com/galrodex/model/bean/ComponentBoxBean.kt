/*
 * Wraps a ComponentBean head and its banners as IComponentData, with BANNER as the default
 * componentType.
 */
package com.galrodex.model.bean

import java.io.Serializable

import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.zaldador.ui.server.dynamic.componet.IComponentData

/**
 * One display component with its banners; componentType picks the renderer.
 */
data class ComponentBoxBean(
    val componentType: ComponentType = ComponentType.BANNER,
    val component: ComponentBean? = null,
    val banners: ArrayList<ComponentBannerBean>? = null
) : IComponentData, Serializable {
    /**
     * Converts each banner through toBannerBean in order; a null banners list gives an empty list,
     * never null.
     */
    fun toBannerList(): List<BannerBean> = banners?.map { it.toBannerBean() } ?: emptyList()
}
