/*
 * Lists subscribed circles with their name and avatar, in one of two modes fixed at construction.
 * In cancel mode each row shows the cancel-subscription icon and a drag handle. Otherwise it shows
 * the subscribe icon and no handle. Implementing DraggableModule gives the adapter
 * BaseQuickAdapter's drag module for reordering rows.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.model.bean.CircleSubscribeInfo
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.google.android.material.imageview.ShapeableImageView

class HomeCircleSettingAdapter(
    private val isCancelMode: Boolean
) : BaseQuickAdapter<CircleSubscribeInfo, BaseViewHolder>(R.layout.item_home_circle_setting), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: CircleSubscribeInfo) {
        holder.setText(R.id.tv_circle_name, item.circle_name)
        holder.setImageResource(
            R.id.ic_subscribe,
            if (isCancelMode) R.drawable.ic_subscribe_cancel
            else R.drawable.ic_subscribe
        )
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_circle_avatar)?.let {
            loadImageWithFallback(item.circle_icon, it)
        }
        val ivDrag = holder.getViewOrNull<ImageView>(R.id.iv_drag)
        // The handle follows the same isCancelMode flag that picks the icon, so both always change
        // together.
        ivDrag?.apply {
            if (isCancelMode) {
                visible()
            } else {
                gone()
            }
        }
    }

}
