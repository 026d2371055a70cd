/*
 * A divider row carrying a colour int, usable as an item in a multi-type adapter.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class Divider(
    val color: Int
) : Serializable, MultiItemEntity {
    /**
     * Fixed view type 3, which must not clash with other item types in the same adapter.
     */
    override val itemType: Int get() = 3

}
