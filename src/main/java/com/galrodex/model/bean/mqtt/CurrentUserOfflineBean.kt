/*
 * Serializable holder of one nullable message, shaped like AllOfflineBean.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class CurrentUserOfflineBean(
    val msg: String? = null
) : Serializable
