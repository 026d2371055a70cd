/*
 * Binds each banner of a grid component to one cell, inflated from the layout the renderer passes
 * in, and shows the banner's name and image. The adapter holds banners and component as mutable
 * state. updateData replaces both and redraws every cell. A tap is checked for nulls before it
 * reaches the listener.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.google.android.material.imageview.ShapeableImageView

/**
 * 网格类组件的条目适配器。
 */
class GridItemAdapter(
    private var banners: List<ComponentBannerBean>?,
    private var component: ComponentBean?,
    @LayoutRes private val layoutRes: Int,
    private val itemClickListener: (ComponentBean, ComponentBannerBean) -> Unit,
) : RecyclerView.Adapter<GridItemAdapter.GridItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return GridItemViewHolder(layoutInflater.inflate(layoutRes, parent, false))
    }

    /**
     * The title shows only when component.showTitle is true, so a null component or a null flag
     * hides it.
     */
    override fun onBindViewHolder(holder: GridItemViewHolder, position: Int) {
        val item = banners?.get(position)
        if (component?.showTitle == true) {
            holder.getTitle()?.visibility = View.VISIBLE
            holder.getTitle()?.text = item?.name
        } else {
            holder.getTitle()?.visibility = View.GONE
        }
        // A banner without img loads null: Glide drops the cell's earlier request and shows the
        // placeholder colour.
        loadImageWithFallback(
            item?.img,
            holder.getIcon(),
            com.galrodex.zaldador.R.color.picture_default_color,
            com.galrodex.zaldador.R.color.picture_default_color
        )
        holder.itemView.setOnClickListener { view -> dispatchItemClick(item, view) }
    }

    /**
     * A null banner list counts as zero cells, so onBindViewHolder is never called while banners
     * is null.
     */
    override fun getItemCount(): Int = banners?.size ?: 0

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(banners: List<ComponentBannerBean>?, component: ComponentBean?) {
        this.banners = banners
        this.component = component
        notifyDataSetChanged()
    }

    /**
     * The tap is dropped when either the component or the banner is null, so the listener always
     * receives two non-null values.
     */
    private fun dispatchItemClick(bean: ComponentBannerBean?, view: View) {
        val safeBean = component ?: return
        val safeItem = bean ?: return
        itemClickListener(safeBean, safeItem)
    }

    /**
     * Each view is looked up once and is null when the inflated layout has no tv_title or iv_icon,
     * which is why callers use safe calls.
     */
    class GridItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView? = itemView.findViewById(R.id.tv_title)
        private val icon: ShapeableImageView? = itemView.findViewById(R.id.iv_icon)

        fun getIcon(): ShapeableImageView? = icon

        fun getTitle(): TextView? = title
    }
}
