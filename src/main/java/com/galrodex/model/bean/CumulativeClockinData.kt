/*
 * One day's reward entry in the check-in list, plus two client-side fields that start at 0 and
 * empty.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CumulativeClockinData(
    val day: Int,
    val type: Int,
    val value: Int,
    val icon: String,
    val description: String,
    var num_desc: String? = "",
    var name: String? = ""
): Serializable {
    /**
     * 本地签到状态
     */
    var localSingInStatus: Int = 0

    /**
     * Like localSingInStatus, this is declared in the body, so equals, hashCode, toString and copy
     * ignore it.
     */
    var localShowText: String = ""
}
