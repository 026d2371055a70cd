/*
 * Holds one gift's display, pricing and quantity data plus mutable selection, grouping and count
 * state, and is Serializable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GiftsBean(
    var isSelected: Boolean = false,
    var group: Int = 0,
    val gift_id: String = "",
    val order: String = "",
    val name: String = "",
    val icon: String = "",
    val charm: String = "",
    val price: String = "",
    val gift_quantity: List<Int>? = null,
    var banner_display: Long = 0,
    var count: Int = 0,
    var prop_id: String = ""
) : Serializable {
    /**
     * These body properties are outside the constructor, so the data class's equals, hashCode,
     * copy and toString ignore them.
     */
    val badge: String = ""
    val banner: String = ""
    val help_explain: String = ""
    val banner_skip: String = ""
    var localGiftBelongType = GiftBelongType.GIFT_BELONG_TYPE_STORE.value
}
