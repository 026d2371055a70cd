package com.galrodex.model.bean

import java.io.Serializable

/** The red dots of a server's home (GET /circle/v1/track_point): one per function type that has something new. */
data class TrackPointListBean(
    val list: ArrayList<TrackPoint>? = null
) : Serializable

/** A red dot: the function type it marks, its count (0 hides it) and the id that clears it. */
data class TrackPoint(
    val target_type: Int? = null,
    val red_dot_count: Int? = null,
    val red_dot_id: String? = null
) : Serializable
