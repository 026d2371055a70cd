package com.galrodex.model.bean

/**
 * The media of a dynamic, its media_type: pictures, a video, plain text or a long text.
 */
enum class DynamicType(val status: Int) {
    DYNAMIC_PICTURE(1),
    DYNAMIC_VIDEO(2),
    DYNAMIC_PURE_TEXT(3),
    DYNAMIC_LONG_TEXT(4)
}
