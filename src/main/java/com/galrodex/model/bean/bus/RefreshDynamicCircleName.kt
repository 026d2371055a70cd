/*
 * Serializable pair of a circle id and a dynamic circle name, both nullable.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class RefreshDynamicCircleName(
    val circleId: String? = null,
    val dynamicCircleName: String? = null
) : Serializable
