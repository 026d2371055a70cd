/*
 * Binds each ServiceType row: the label gets the type name and an icon above the text, and the
 * root layout and label both take their selected state from isCheck, so rebinding after a tap
 * restyles every row.
 */
package com.galrodex.zaldador.ui.server

import android.util.Log
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServiceType

class AddServiceTypeAdapter(data: ArrayList<ServiceType>) :
    BaseQuickAdapter<ServiceType, BaseViewHolder>(R.layout.item_add_service_type, data) {
    override fun convert(holder: BaseViewHolder, item: ServiceType) {
        try {
            holder.getView<ConstraintLayout>(R.id.cl_root_layout).isSelected=item.isCheck
            holder.getView<TextView>(R.id.tv_type_name).let {
                it.text=item.type_name
                it.isSelected=item.isCheck
                it.setCompoundDrawablesWithIntrinsicBounds(null,it.context.getDrawable(item.drawableTop),null,null)
            }
        } catch (t: Throwable) {
            // If binding fails, the error is logged and the label's drawables are cleared, so the
            // row shows no stale icon.
            Log.w("AddServiceTypeAdapter", "Failed to bind service type row", t)
            holder.getView<TextView>(R.id.tv_type_name).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
    }
}
