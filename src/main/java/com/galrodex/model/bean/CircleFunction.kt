/*
 * Describes one circle function entry: its icon, name, tap target and arguments, plus display
 * state such as the red dot and new-feature tips.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * localShouldShowNewTips, visitor_access and red_dot_id live in the body, so two entries differing
 * only there still compare equal.
 */
data class CircleFunction(
    val function_id: Int,
    val icon: String,
    val name: String,
    val skip_url: String?,
    val type: Int,
    val skip_type: Int,
    val game_run: List<String>?,
    var isShowRed: Boolean,
    var skip_args: String = "",
    val ablaze_background: String?,
    val tips_content: String?,
    val is_new: Boolean?,
    // 是否是全新版本的功能
    val is_new_version: Int
) : Serializable {
    // 是否展示 new 的引导 tips 控件
    var localShouldShowNewTips = false

    // 游客拦截
    var visitor_access = false

    // 红点id
    var red_dot_id: String? = ""
}
