/*
 * Enumerates voice team message types, each paired with an integer code.
 */
package com.galrodex.model.bean

enum class VoiceTeamMsgType (val value: Int) {
    /**
     *未指定类型
     */
    PLATFORM_UNSPECIFIED(0),

    /**
     *文本
     */
    TEXT(1)
}
