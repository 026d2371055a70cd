/*
 * Holds a nullable Int type and a nullable string-to-string params map, compared by value.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenAdBean(
    val type: Int?,
    val params: Map<String, String>?
): Serializable
