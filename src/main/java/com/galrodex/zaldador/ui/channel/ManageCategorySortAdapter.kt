/*
 * Fills an item_manage_category_sort row with each CategoryV2's name; implementing DraggableModule
 * makes BaseQuickAdapter provide the drag module through which the host reorders the rows.
 */
package com.galrodex.zaldador.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV2

/**
 * A server's categories, reordered by dragging a row's handle (ll_category).
 */
class ManageCategorySortAdapter(data: ArrayList<CategoryV2>) :
    BaseQuickAdapter<CategoryV2, BaseViewHolder>(R.layout.item_manage_category_sort, data), DraggableModule {
    /**
     * Only the name is bound here, since dragging comes from the module rather than from convert.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryV2) {
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
