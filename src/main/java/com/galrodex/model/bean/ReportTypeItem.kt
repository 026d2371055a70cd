package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * One reason a report can give; the reasons list shows it as view type 1.
 */
data class ReportTypeItem(
    val type_id: Int = 0,
    val describe: String = ""
) : Serializable, MultiItemEntity {
    override val itemType: Int get() = 1
}
