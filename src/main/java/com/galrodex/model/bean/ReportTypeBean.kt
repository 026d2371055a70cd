/*
 * Wraps a nullable list of ReportTypeItem entries, the reasons a report offers.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ReportTypeBean(
    val list: List<ReportTypeItem>? = null
) : Serializable
