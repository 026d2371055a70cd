package com.galrodex.model.bean

/**
 * How often an optional update is offered: once only, or once a day.
 */
enum class VersionUpdateShowConfig(val value: Int) {
    SHOW_ONLY_ONE(1),
    SHOW_EVERYDAY(2)
}
