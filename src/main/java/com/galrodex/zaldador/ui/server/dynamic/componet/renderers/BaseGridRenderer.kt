/*
 * Shared base for grid-style components, which show a title above a nested grid RecyclerView. The
 * column count comes from the component type. The first bind on a holder sets up the grid's layout
 * manager, spacing and subclass-made adapter. Later binds only push new data into the existing
 * adapter. Subclasses forward item taps through dispatchItemClick to the listener.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.databinding.ItemComponentGridBinding
import com.galrodex.zaldador.ui.dynamic.GridSpacingItemDecoration
import com.galrodex.zaldador.ui.server.dynamic.componet.BaseComponentRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean
import com.galrodex.mvvm.util.ZHScreenUtils

abstract class BaseGridRenderer : BaseComponentRenderer<ComponentBoxBean>() {
    
    override fun createViewHolder(parent: ViewGroup, lifecycle: Lifecycle): RecyclerView.ViewHolder {
        val binding = ItemComponentGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GridViewHolder(binding)
    }
    
    /**
     * Holds the listener for every holder this renderer makes; it is set when the adapter creates
     * a view holder.
     */
    private var listener: ((component: ComponentBean, item: ComponentBannerBean) -> Unit)? = null
    override fun setListener(listener: ((component: ComponentBean, item: ComponentBannerBean) -> Unit)?) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: ComponentBoxBean) {
        if (holder is GridViewHolder) {
            // 更新标题
            data.component?.name.let {
                holder.binding.titleText.text = it.orEmpty()
                holder.binding.titleText.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            
            // 设置网格列数
            val spanCount = when (data.componentType) {
                ComponentType.GRID_2 -> 2
                ComponentType.GRID_4_1, ComponentType.GRID_4_2 -> 4
                ComponentType.GRID_5 -> 5
                else -> 1
            }
            
            // 设置RecyclerView
            holder.binding.rvGrid.apply {
                // The column count and spacing are fixed on first bind; this holds because holders
                // are only reused for rows of the same component type.
                if (this.adapter == null) {
                    this.layoutManager = GridLayoutManager(context, spanCount)
                    this.adapter = createAdapter(data)
                    invalidateItemDecorations()
                    // 添加间距
                    this.addItemDecoration(
                        GridSpacingItemDecoration(spanCount, ZHScreenUtils.dp2px(9f), false)
                    )
                } else {
                    (this.adapter as? GridItemAdapter)?.updateData(data.banners, data.component)
                }
                // An empty or null list hides the grid, leaving only the title.
                visibility = if (data.banners.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 创建适配器
     * 由子类实现具体的适配器创建逻辑
     */
    protected abstract fun createAdapter(data: ComponentBoxBean): RecyclerView.Adapter<*>

    /**
     * Grid组件的ViewHolder
     */
    class GridViewHolder(
        val binding: ItemComponentGridBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Lets subclass adapters report a tap without reaching the private listener; nothing happens
     * if no listener was set.
     */
    protected fun dispatchItemClick(componentBean: ComponentBean, item: ComponentBannerBean) {
        listener?.invoke(componentBean, item)
    }
}
