package com.galrodex.model.bean

import java.io.Serializable

/**
 * One page of dynamics with the pinned ones and, for a channel, its display blocks.
 */
data class MineActivityListBean(
    val activities: ArrayList<MineActivity>? = null,
    val activitys: ArrayList<MineActivity>? = null,
    val top_activities: ArrayList<MineActivity>? = null,
    val top_activitys: ArrayList<MineActivity>? = null,
    val display: ActivityDisplay? = null
) : Serializable
