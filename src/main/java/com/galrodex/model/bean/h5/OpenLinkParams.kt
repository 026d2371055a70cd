/*
 * Serializable holder for a single nullable link string, compared by value.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class OpenLinkParams(
    val link: String?,
) : Serializable
