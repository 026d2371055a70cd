/*
 * One channel's settings as a data class; name, overview and topDurationTime default to empty, the
 * numbers to 0, is_top to false, and the category fields, show_shortcut and top_shortcut to null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelSetting(
    val name: String = "",
    val overview: String = "",
    val category_id: String? = null,
    val category_name: String? = null,
    val view_mode: Int = 0,
    val slow_mode: Int = 0,
    val is_top: Boolean = false,
    val top_duration: Int = 0,
    val topDurationTime: String = "",
    val show_shortcut: Boolean? = null,
    val top_shortcut: Shortcut? = null
) : Serializable
