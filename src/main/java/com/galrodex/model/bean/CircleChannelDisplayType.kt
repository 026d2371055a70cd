package com.galrodex.model.bean

/**
 * How a circle channel lists its dynamics; also the view type of its list rows.
 */
enum class CircleChannelDisplayType(val value: Int) {
    DEFAULT(0),
    DISPLAY_TYPE_STRATEGY_NOTICE(1),
    DISPLAY_TYPE_ASK_QUESTION(2)
}
