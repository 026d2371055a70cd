/*
 * Serializable pair of a dynamic's id and its visibility code, both nullable.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class DynamicVisibilityBean(
    val dynamicId: String? = null,
    val dynamicVisibility: Int? = null
) : Serializable
