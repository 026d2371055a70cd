/*
 * Serializable holder of one nullable signalling content string, its only field.
 */
package com.galrodex.model.bean.signalling

import java.io.Serializable

data class Signalling(
    val signallingContent: String? = null
) : Serializable
