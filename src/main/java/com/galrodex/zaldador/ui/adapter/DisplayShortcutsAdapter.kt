/*
 * Lists shortcuts, each with a name and a cover image, and hides the divider on the last row.
 */
package com.galrodex.zaldador.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadUrlImage
import com.galrodex.model.bean.Shortcut

class DisplayShortcutsAdapter: BaseQuickAdapter<Shortcut, BaseViewHolder>(R.layout.item_display_shortcuts, null) {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: Shortcut) {
        val robot = item.robot
        // When the shortcut has a robot, the cover loads that robot's avatar URL. Without one, a
        // fixed placeholder drawable is set as the cover view's background rather than its image.
        if (robot != null) {
            loadUrlImage(robot.avatar, holder.getView<ImageView>(R.id.iv_cover))
        } else {
            holder.getView<ImageView>(R.id.iv_cover).setImageDrawable(null)
            holder.setBackgroundResource(R.id.iv_cover, R.drawable.ic_not_select_shortcut)
        }
        holder.setText(R.id.txt_name, item.name)
        holder.setGone(R.id.view_div, holder.adapterPosition == data.size - 1)
    }
}
