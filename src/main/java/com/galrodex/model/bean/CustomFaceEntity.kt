/*
 * A nullable list of CustomFaceItem emojis together with a nullable total count.
 */
package com.galrodex.model.bean

import com.zaldador.utilslib.bean.CustomFaceItem
import java.io.Serializable

data class CustomFaceEntity(
    val emojis: ArrayList<CustomFaceItem>? = null,
    val total: Int? = null
) : Serializable
