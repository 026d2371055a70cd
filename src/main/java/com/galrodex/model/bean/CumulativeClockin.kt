/*
 * Holds the check-in summary: per-day entries, streak, today's status and pop-up flag. RoleInfo
 * and CumulativeClockinData must be Serializable for Java serialization to succeed.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CumulativeClockin(
    val data: MutableList<CumulativeClockinData>?,
    /**
     * 连续签到天数
     */
    var user_clockin_day: Int,
    /**
     * 今日签到状态
     */
    val today_clockin_status: Boolean,
    /**
     * 是否需要弹出每日福利 true:需要
     */
    var is_pop_day_welfare: Boolean,
    var role_info: RoleInfo?
): Serializable
