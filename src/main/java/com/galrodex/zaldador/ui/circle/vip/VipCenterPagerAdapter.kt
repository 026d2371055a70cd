/*
 * Shows one full page per VIP level. The caller's list goes in through setItems, and each page
 * shows its name, description, icon and a background. The background is either the item's own
 * image or a bundled drawable picked by the page position. The view holder holds its views and
 * does all the binding, and the adapter only supplies each item and its position.
 */
package com.galrodex.zaldador.ui.circle.vip

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.model.bean.VipItem
import com.google.android.material.imageview.ShapeableImageView

class VipCenterPagerAdapter() :
    RecyclerView.Adapter<VipCenterPagerAdapter.VipCenterPagerViewHolder>() {

    /**
     * Holds the caller's own list once setItems has run, so later changes to that list show up
     * here.
     */
    private var items: MutableList<VipItem> = ArrayList()

    override fun onBindViewHolder(holder: VipCenterPagerViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCenterPagerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_vip, parent, false)
        // Replaces the inflated layout params, so each page fills its parent in both directions.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        itemView.layoutParams = layoutParams
        return VipCenterPagerViewHolder(itemView)
    }

    override fun getItemCount() = items.size

    /**
     * Only swaps the reference and does not notify, so the caller must refresh the adapter after
     * calling this.
     */
    fun setItems(items: MutableList<VipItem>) {
        this.items = items
    }

    class VipCenterPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vipTitleView: TextView = itemView.findViewById(R.id.tv_vip)
        val vipDescView: TextView = itemView.findViewById(R.id.tv_vip_des)
        val vipContainer: View = itemView.findViewById(R.id.cl_vip)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        val backgroundView: ShapeableImageView = itemView.findViewById(R.id.siv_bg)
        fun bind(vipItem: VipItem, position: Int) {
            vipTitleView.text = vipItem.name
            vipDescView.text = vipItem.description
            loadImageWithFallback(vipItem.icon, iconView)
            // Clears any drawable left on a recycled page before the new background is chosen.
            vipContainer.background = null
            if (TextUtils.isEmpty(vipItem.background)) {
                // Positions 0 to 8 map to bg_vip1 to bg_vip9. Anything else uses bg_vip7, so
                // position 4 gets bg_vip5 and position 12 gets bg_vip7.
                val bgRes = when (position) {
                    0 -> R.drawable.bg_vip1
                    1 -> R.drawable.bg_vip2
                    2 -> R.drawable.bg_vip3
                    3 -> R.drawable.bg_vip4
                    4 -> R.drawable.bg_vip5
                    5 -> R.drawable.bg_vip6
                    6 -> R.drawable.bg_vip7
                    7 -> R.drawable.bg_vip8
                    8 -> R.drawable.bg_vip9
                    else -> R.drawable.bg_vip7
                }
                // Puts the bundled drawable on the container view, not on backgroundView.
                backgroundView.setImageDrawable(null)
                vipContainer.background = vipContainer.context.getDrawable(bgRes)
            } else {
                loadImageWithFallback(vipItem.background, backgroundView)
            }
        }
    }
}
