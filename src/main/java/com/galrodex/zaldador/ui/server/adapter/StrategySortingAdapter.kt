package com.galrodex.zaldador.ui.server.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Catalog

/**
 * The strategy catalogs of a channel's header, one name per cell.
 */
class StrategySortingAdapter : BaseQuickAdapter<Catalog, BaseViewHolder>(R.layout.item_strategy_sorting) {
    override fun convert(holder: BaseViewHolder, item: Catalog) {
        holder.setText(R.id.tv_name, item.name)
    }
}
