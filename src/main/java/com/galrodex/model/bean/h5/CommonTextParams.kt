/*
 * Holds one nullable text string; equals and hashCode compare only that field.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class CommonTextParams(
    val text: String?,
) : Serializable
