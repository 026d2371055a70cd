/*
 * Serializable update type together with its ParamsInfo, both nullable.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class WebUpdateDataPage(
    val type: Int? = null,
    val params: ParamsInfo? = null
) : Serializable
