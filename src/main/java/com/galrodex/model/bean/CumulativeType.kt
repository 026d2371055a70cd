/*
 * Gives each integer reward code a name; type holds the raw number to compare against.
 */
package com.galrodex.model.bean

//1:积分，2:甜糖，3:头像框，4:游戏礼物，5:小烟花，6:大烟花
enum class CumulativeType (val type: Int) {
    INTEGRAL_TYPE(1),
    GOLD_TYPE(2),
    AVATAR_FRAME_TYPE(3),
    GAME_GIFT_TYPE(4),
    SMALL_FIREWORKS(5),
    BIG_FIREWORKS(6)
}
