package com.galrodex.model.bean

import java.io.Serializable

/**
 * One way to bind a game role; type is a BindType and status a BindTypeStatus value.
 */
data class BindMethod(
    val type: Int = 0,
    val status: Int = 0
) : Serializable
