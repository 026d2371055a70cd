/*
 * Serializable, immutable pair of a welcome channel's id and name.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class WelcomeChannel (
    val id : String,
    val name : String
) : Serializable
