package com.galrodex.model.bean

import java.io.Serializable

//卡片中的单个福利信息
data class NormalWelfareItem(val content: String,
                             val icon: String,
                             val quantity: Int?,
                             val day: Int?,
                             val status: Int?
    ):Serializable
