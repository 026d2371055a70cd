/*
 * Fills item_vip_package rows from GiftPackageItem data, with the icon loaded into iv_gift through
 * the app's loadImage extension.
 */
package com.galrodex.zaldador.ui.circle.vip

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.GiftPackageItem
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage

/** The gifts of the VIP level shown: picture, name and count. */
class VipPackageAdapter : BaseQuickAdapter<GiftPackageItem, BaseViewHolder>(R.layout.item_vip_package) {
    override fun convert(holder: BaseViewHolder, item: GiftPackageItem) {
        loadImage(item.icon, holder.getView<ImageView>(R.id.iv_gift))
        holder.setText(R.id.tv_gift_name, item.name)
        // The count gets an x prefix, so a num of 3 shows as "x3".
        holder.setText(R.id.tv_gift_num, "x${item.num}")
    }
}
