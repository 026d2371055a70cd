/*
 * Serializable payload with an im_group id, a mode and a frequency.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class GroupCloseSlowModeBean(
    val im_group: String,
    val mode: Int,
    val frequency: Int,
) : Serializable
