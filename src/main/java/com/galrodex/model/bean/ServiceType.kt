/*
 * Only isCheck can change after construction; other fields are fixed.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServiceType (
    val typeID: Int,
    val drawableTop: Int,
    val type_name: String,
    var isCheck: Boolean
):Serializable
