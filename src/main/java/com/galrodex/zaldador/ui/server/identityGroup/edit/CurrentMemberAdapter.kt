/*
 * Lists server members with avatar, display name and id, and lets unlocked rows slide to reveal a
 * delete icon when sliding is enabled. Every row reports slide starts and state changes to one
 * shared SlideHelper, and closeSlideAt toggles a bound row from outside.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.slide.SlideHelper
import com.galrodex.zaldador.widget.slide.SlideLayout
import com.galrodex.model.bean.ServerMember

class CurrentMemberAdapter(slideEnabled: Boolean) :
    BaseQuickAdapter<ServerMember, BaseViewHolder>(R.layout.item_identity_group_add_member),
    LoadMoreModule {

    val slideHelper = SlideHelper()

    /**
     * Read on each bind and in closeSlideAt, so changing it affects a row's look only once that
     * row is bound again.
     */
    var slideEnabled = slideEnabled

    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        // The server name is used unless it is null or blank, then the user name; a null uid shows
        // just "#".
        holder
            .setText(R.id.tv_user_name, if (item.sname.isNullOrBlank()) item.uname else item.sname)
            .setText(R.id.tv_user_id, "#${item.uid ?: ""}")
            .setGone(R.id.iv_delete, !slideEnabled)
            .setImageResource(R.id.iv_delete,
                if (true == item.is_lock) R.drawable.ic_delete_enable else R.drawable.ic_delete_normal
            )
        Glide.with(context)
            .load(item.avatar)
            .into(holder.getView<ImageView>(R.id.iv_user_icon))
        holder.getView<SlideLayout>(R.id.sl_slide)
            .let {
                // Locked members never slide, though with sliding on their delete icon still
                // shows, using the enabled drawable.
                it.isEnable = slideEnabled && item.is_lock != true
                // Reset closed on every bind so a recycled row does not keep the previous member's
                // open state.
                it.setOpenState(false, false )
                it.setOnStateChangeListener(object : SlideLayout.OnStateChangeListener {
                    override fun onSlideStart(layout: SlideLayout?): Boolean {
                        slideHelper.onSlideStart(layout)
                        return false
                    }

                    override fun onStateChanged(layout: SlideLayout?, isChecked: Boolean) {
                        slideHelper.onStateChanged(layout, isChecked)
                    }

                })
            }
    }

    /**
     * Slides the item at the given position when sliding is enabled and the member is not locked.
     */
    fun closeSlideAt(position: Int) {
        try {
            if (slideEnabled && data[position].is_lock != true) {
                (getViewByPosition(position, R.id.sl_slide) as? SlideLayout)
                    ?.run { this.toggle()}
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
