/*
 * Wraps a single token string, which defaults to null when absent.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AppTokenBean(
    val token: String? = null
) : Serializable
