/*
 * Wraps one nullable url string in a Serializable data class with value equality.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenInExternalBrowser(
    val url: String?
) : Serializable
