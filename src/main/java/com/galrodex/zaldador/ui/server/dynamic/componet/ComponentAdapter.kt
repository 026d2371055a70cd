/*
 * Shows a vertical list of dynamic components, each drawn by the renderer that the shared
 * ComponentFactory holds for its ComponentType. The component type's ordinal is used as the view
 * type, so creating and binding a row both look up the same renderer.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean

/**
 * The listener is passed to each renderer when its view holder is created, not when it is bound.
 */
class ComponentAdapter(private val lifecycle: Lifecycle, private val listener: ((component: ComponentBean, item: ComponentBannerBean) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val components = mutableListOf<ComponentBoxBean>()
    private val factory = ComponentFactory.getInstance()
    
    /**
     * Replaces the whole list and redraws every row, so there are no per-item change animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setComponents(components: List<ComponentBoxBean>) {
        this.components.clear()
        this.components.addAll(components)
        notifyDataSetChanged()
    }
    
    override fun getItemCount(): Int = components.size
    
    /**
     * For example, a GRID_4_1 row returns ordinal 3, and onCreateViewHolder turns 3 back into
     * GRID_4_1 with values()[3].
     */
    override fun getItemViewType(position: Int): Int {
        val component = components[position]
        return component.componentType.ordinal
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val component = components[position]
        val type = component.componentType
        // Fails fast if no renderer is registered, so registration must happen before the list is
        // attached.
        val renderer = factory.getRenderer<ComponentBoxBean>(type)
            ?: throw IllegalStateException("No renderer registered for type: $type")
        renderer.bindViewHolder(holder, component)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = ComponentType.values()[viewType]
        val renderer = factory.getRenderer<ComponentBoxBean>(type)
            ?: throw IllegalStateException("No renderer registered for type: $type")
        // A null listener leaves the renderer's earlier listener in place, because the factory
        // hands out the same renderer instance each time.
        listener?.let {
            renderer.setListener(it)
        }
        return renderer.createViewHolder(parent, lifecycle)
    }
}
