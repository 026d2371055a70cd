package com.galrodex.model.bean

/**
 * Where a gift comes from: the store or the user's bag.
 */
enum class GiftBelongType(val value: Int) {
    GIFT_BELONG_TYPE_STORE(1),
    GIFT_BELONG_TYPE_BAG(2)
}
