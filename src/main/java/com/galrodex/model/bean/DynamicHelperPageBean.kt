/*
 * Wraps one page of dynamic helper items; list may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DynamicHelperPageBean(
    val list: ArrayList<DynamicHelperItem>? = null
) : Serializable
