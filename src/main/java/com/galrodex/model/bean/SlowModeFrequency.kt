/*
 * One slow-mode choice: a nullable frequency number and its display text.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SlowModeFrequency(
    val frequency: Int? = null,
    val text: String? = null
) : Serializable
