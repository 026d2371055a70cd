/*
 * Binds each AdventureGiftItem into a row with its icon, name, description and price. The charm
 * line shows only while the item is selected, and the row container's selected state mirrors the
 * same flag so the layout can style it.
 */
package com.galrodex.zaldador.ui.gifts.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.AdventureGiftItem

class AdventureGiftAdapter: BaseQuickAdapter<AdventureGiftItem, BaseViewHolder>(R.layout.item_aventure_rescue) {
    override fun convert(holder: BaseViewHolder, item: AdventureGiftItem) {
        loadImage(item.icon, holder.getView<ImageView>(R.id.ivGift))
        holder.setText(R.id.tvGiftName, item.name)
        holder.setText(R.id.tvAvetureValue, item.desc)
        // The string template passes text, so a numeric price is never read as a string resource
        // id.
        holder.setText(R.id.tv_gold_value, "${item.price}")
        holder.setText(R.id.tv_charm_value, "魅力值：+${item.charm}")
        holder.setGone(R.id.tv_charm_value, !item.isSelected)
        holder.getView<LinearLayout>(R.id.cl_content).isSelected = item.isSelected
    }

}
