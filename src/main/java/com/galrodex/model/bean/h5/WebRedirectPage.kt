/*
 * Serializable page number together with its ParamsInfo, both nullable.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class WebRedirectPage(
    val page: Int? = null,
    val params: ParamsInfo? = null
) : Serializable
