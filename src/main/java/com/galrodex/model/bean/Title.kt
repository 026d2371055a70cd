/*
 * Serializable title entry that can sit in a multi-type list adapter.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 *标题
 */
data class Title(val title: String) : Serializable, MultiItemEntity {
    /**
     * Fixed at 1, so every Title reports item type 1 to the adapter.
     */
    override val itemType: Int
        get() = 1
}
