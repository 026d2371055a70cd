/*
 * Holds category_ids, a nullable list of category id strings in order.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CategorySortBody(
    val category_ids: List<String>? = null
) : Serializable
