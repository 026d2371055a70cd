/*
 * Serializable holder of one nullable message string, its only field.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class AllOfflineBean(
    val msg: String? = null
) : Serializable
