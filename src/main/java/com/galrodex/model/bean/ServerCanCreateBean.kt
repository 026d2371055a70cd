/*
 * Pairs a mutable can_create flag with a non-null reason string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerCanCreateBean(
    var can_create: Boolean,
    val reason: String
):Serializable
