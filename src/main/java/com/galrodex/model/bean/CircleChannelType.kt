package com.galrodex.model.bean

enum class CircleChannelType(val value: Int) {
    CIRCLE_CHANNEL_TYPE_RECOMMEND(1)
}
