package com.galrodex.model.bean.mqtt

import java.io.Serializable

/**
 * A hall-of-fame entrance event of one circle; list holds the entries to fly in.
 */
data class FameHallBean(
    val circle_id: String? = null,
    val list: ArrayList<FameHallFlyBean>? = null
) : Serializable
