/*
 * Binds each share menu action to one row of the item layout by choosing its icon source and
 * setting its title text.
 */
package com.galrodex.zaldador.util.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class ShareActionMenuAdapter(data: ArrayList<ShareMenuAction>) :
    BaseQuickAdapter<ShareMenuAction, BaseViewHolder>(R.layout.item_share_action_menu, data) {
    override fun convert(holder: BaseViewHolder, item: ShareMenuAction) {
        // Icon priority is bitmap first, then a non-zero resource id. With neither, the image is
        // cleared so a reused row does not keep the previous item's icon.
        if (item.iconBitmap != null) {
            holder.setImageBitmap(R.id.iv_share_icon, item.iconBitmap)
        } else if (item.iconRes != 0) {
            holder.setImageResource(R.id.iv_share_icon, item.iconRes)
        } else {
            holder.setImageDrawable(R.id.iv_share_icon, null)
        }
        holder.setText(R.id.tv_share_title, item.title)
    }
}
