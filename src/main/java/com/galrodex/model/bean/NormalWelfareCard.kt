package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

//可领取的福利
data class NormalWelfareCard(
    val name: String?,
    val gifts: ArrayList<NormalWelfareItem>?,
    var remain: Int?,
    val background: String?,
    val display_type: Int?,
    val url: String?
):Serializable
