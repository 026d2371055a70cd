/*
 * Binds plain reward cards: the gift icon loaded from the item's URL, the item's content as its
 * name, and its quantity, which is shown only when above zero and treated as 0 when null. Unlike
 * DayWelfareCardAdapter, it keeps no sign-in state.
 */
package com.galrodex.zaldador.ui.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadUrlImage
import com.galrodex.model.bean.NormalWelfareItem
import com.google.android.material.imageview.ShapeableImageView

class NormalWelfareCardAdapter :
    BaseQuickAdapter<NormalWelfareItem, BaseViewHolder>(R.layout.item_normal_welfare_card) {

    override fun convert(holder: BaseViewHolder, item: NormalWelfareItem) {
        val giftView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)
        giftView?.let { loadUrlImage(item.icon, it) }
        holder.setText(R.id.tv_name, item.content)
        holder.setText(R.id.tv_num, (item.quantity ?: 0).toString())
        holder.setVisible(R.id.tv_num, (item.quantity ?: 0) > 0)
    }
}
