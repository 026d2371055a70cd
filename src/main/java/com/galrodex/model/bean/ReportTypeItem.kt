package com.galrodex.model.bean

import java.io.Serializable

data class ReportTypeItem(
    val type_id: String? = null,
    val describe: String? = null
) : Serializable
