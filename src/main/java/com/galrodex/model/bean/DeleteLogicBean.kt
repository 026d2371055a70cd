/*
 * Pairs a nullable id with a nullable Long total, both defaulting to null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DeleteLogicBean(
    val id: String? = null,
    val total: Long? = null
) : Serializable
