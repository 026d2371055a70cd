/*
 * Pairs an Int url_type code with a non-null url string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SignResultBean(
    val url_type: Int,
    val url: String
):Serializable
