/*
 * Supplies the GRID_1 renderer: createAdapter wraps the box's banners and component in a
 * GridItemAdapter that uses the one-column cell layout. Taps on a cell come back through
 * handleItemClick.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean

class Grid1ColumnRenderer : BaseGridRenderer() {
    override fun getType(): ComponentType = ComponentType.GRID_1

    override fun createAdapter(
        data: ComponentBoxBean
    ): RecyclerView.Adapter<*> {
        return GridItemAdapter(
            data.banners, data.component, R.layout.item_component_grid_1_cell,
            itemClickListener = this::handleItemClick
        )
    }

    /**
     * Passed to the adapter as a method reference, so a cell tap reaches the inherited
     * dispatchItemClick with the same component and banner.
     */
    fun handleItemClick(componentBean: ComponentBean, item: ComponentBannerBean) {
        dispatchItemClick(componentBean, item)
    }
}
