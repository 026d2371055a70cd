/*
 * Binds each CircleV4 to one item_personal_info_common_circle row, loading its avatar with Glide
 * and writing its name into tv_name.
 */
package com.galrodex.zaldador.ui.user

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.CircleV4
import com.galrodex.zaldador.R

/** One row per circle shared with another user: its avatar and name. */
class PersonalInfoCommonCircleListAdapter :
    BaseQuickAdapter<CircleV4, BaseViewHolder>(R.layout.item_personal_info_common_circle) {

    override fun convert(holder: BaseViewHolder, item: CircleV4) {
        // The default avatar shows until the circle's image has loaded.
        Glide.with(context).load(item.avatar).placeholder(R.drawable.icon_default_avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.name)
    }
}
