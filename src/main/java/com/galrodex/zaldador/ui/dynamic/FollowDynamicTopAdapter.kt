/*
 * Binds each activity tip into a cell of a horizontal strip, showing its name and an avatar loaded
 * through Glide. A new-dot appears only when the count is positive, and a leading blank appears
 * only on the first item.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ActivityTip

class FollowDynamicTopAdapter protected constructor() :
    BaseQuickAdapter<ActivityTip, BaseViewHolder>(R.layout.item_follow_dynamic_top, null) {

    override fun convert(holder: BaseViewHolder, item: ActivityTip) {
        // The blank spacer is shown only at position 0, and the dot is hidden for counts of zero
        // or below.
        holder.setGone(R.id.first_blank, getItemPosition(item) != 0)
            .setGone(R.id.iv_new_dot, item.count <= 0)
            .setText(R.id.tv_name, item.name)
        val viewGroup = holder.getView<ConstraintLayout>(R.id.cl_root)
        val width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(6f)
        // Width is the screen width minus 6dp, divided by 4.5. For example, 1080px minus 18px
        // gives 236px per cell.
        viewGroup.layoutParams.width = (width / 4.5).toInt()
        Glide.with(context)
            .load(item.avatar)
            .into(holder.getView<ImageView>(R.id.sev_circle_avatar))
    }
}
