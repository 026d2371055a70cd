/*
 * Lists the current members of an identity group, with delete mode chosen when the adapter is
 * built. In delete mode a row can slide open to reveal its delete action, except for locked
 * members. Every row reports its slide events to one shared SlideHelper, and closeSlide lets the
 * caller shut a single row by its position.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.slide.SlideHelper
import com.galrodex.zaldador.widget.slide.SlideLayout
import com.galrodex.model.bean.ServerMember

class CurrentMemberAdapter(private var deleteMode: Boolean): BaseQuickAdapter<ServerMember, BaseViewHolder>
    (R.layout.item_identity_group_add_member),
    LoadMoreModule {

    /**
     * One helper for all rows, so it sees slide events from every row in the list.
     */
    val slideHelper = SlideHelper()

    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        val displayName = if (item.sname.isNullOrBlank()) item.uname else item.sname
        holder.setText(R.id.tv_nickname, displayName)
            .setText(R.id.tv_user_id, "#${item.uid ?: ""}")
            .setGone(R.id.iv_delete, !deleteMode)
        // Locked members (is_lock == true) get ic_delete_enable, all others ic_delete_normal.
        holder.setImageResource(R.id.iv_delete,
            if (item.is_lock == true) R.drawable.ic_delete_enable else R.drawable.ic_delete_normal)
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        holder.getView<SlideLayout>(R.id.sl_slide).apply {
            // Only unlocked rows slide in delete mode; outside delete mode every row stays fixed.
            setEnable(deleteMode && item.is_lock != true)
            // Resets a recycled view so it does not show up already open.
            reset(false, false)
            setOnStateChangeListener(object : SlideLayout.OnStateChangeListener {
                override fun onSlideStart(layout: SlideLayout?): Boolean {
                    slideHelper.onSlideStart(layout)
                    // Returns false after passing the start on to the shared helper.
                    return false
                }

                override fun onSlideStateChanged(layout: SlideLayout?, open: Boolean) {
                    slideHelper.onSlideStateChanged(layout, open)
                }
            })
        }
    }

    /**
     * Does nothing outside delete mode or for locked rows, since those rows never slide.
     */
    fun closeSlide(position: Int) {
        try {
            if (!deleteMode || data[position].is_lock == true) return
            // The view lookup can return something other than a SlideLayout, or nothing, for
            // example when the row is off screen, so the type is checked first.
            val slideLayout = getViewByPosition(position, R.id.sl_slide)
            if (slideLayout is SlideLayout) {
                slideLayout.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
