/*
 * Lists report reasons with a single view type: type 1 uses item_circle_reasion and shows the
 * title from ReportTypeItem.describe.
 */
package com.galrodex.zaldador.ui.server

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ReportTypeItem

class ReportReasonAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        // Items must return 1 as their itemType to get this layout.
        addItemType(1, R.layout.item_circle_reasion)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Other view types, and type-1 items that are not ReportTypeItem, are left unbound.
        when(holder.itemViewType) {
            1 -> {
                (item as? ReportTypeItem)?.let {
                    holder.setText(R.id.tv_reason_title, it.describe)
                }
            }

        }

    }
}
