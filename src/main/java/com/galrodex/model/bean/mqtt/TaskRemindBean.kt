/*
 * Serializable holder of one trigger_event code, which is 0 when not given.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class TaskRemindBean(
    val trigger_event: Int = 0
) : Serializable
