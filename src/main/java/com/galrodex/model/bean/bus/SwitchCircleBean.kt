/*
 * Serializable holder of one nullable circle id, its only field.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class SwitchCircleBean(
    val circleId: String? = null
) : Serializable
