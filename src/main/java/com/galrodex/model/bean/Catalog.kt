/*
 * A catalog id and name, both nullable; ActivityDisplay.catalogs lists these.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Catalog(
    val catalog_id: String? = null,
    val name: String? = null
) : Serializable
