/*
 * Carries one object_id for a like action, empty by default.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LikeLogicBean(
    val object_id: String = ""
) : Serializable
