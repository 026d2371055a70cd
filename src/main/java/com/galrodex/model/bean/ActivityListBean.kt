/*
 * Serializable holder for a list of ActivityV1 items that may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ActivityListBean(
    val activitys: ArrayList<ActivityV1>?
) : Serializable
