package com.galrodex.model.bean

import java.io.Serializable

//视频活动列表
data class VideoActivityListBean(
    val activities: ArrayList<ActivityV1>?,
) : Serializable
