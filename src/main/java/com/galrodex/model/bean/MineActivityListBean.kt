package com.galrodex.model.bean

import java.io.Serializable

/**
 * One page of dynamics with the pinned ones and, for a channel, its display blocks. The lists come
 * as activitys and top_activitys; activities and top_activities are other readers' names for them.
 */
data class MineActivityListBean(
    val activitys: ArrayList<MineActivity>? = null,
    val top_activitys: ArrayList<MineActivity>? = null,
    val display: ActivityDisplay? = null
) : Serializable {
    val activities: ArrayList<MineActivity>? get() = activitys
    val top_activities: ArrayList<MineActivity>? get() = top_activitys
}
