package com.galrodex.model.bean.bus

import java.io.Serializable

/** 动态操作信息 */
data class DynamicOperateBean(
    val cid: String,
    val id: String,
    val operateType: Int
) : Serializable
