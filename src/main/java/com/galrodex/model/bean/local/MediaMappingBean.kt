/*
 * Serializable map in which the map, its keys and its values may each be null.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class MediaMappingBean(
    val mediaMap: Map<String?, String?>? = null
) : Serializable
