/*
 * Immutable, serializable record of ids, texts and counts that also serves as a multi-type list
 * entry.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class Recommended(
    val id: Int,
    val name: String,
    val background: String,
    val photo: String,
    val overview: String,
    val online: Int,
    val player: Int,
    val circle_id: Int,
    val order: Int,
    val circle_type: Int
): Serializable, MultiItemEntity {
    /**
     * Always returns 1, so every instance takes the view type registered for 1.
     */
    override val itemType: Int get() = 1
}
