/*
 * Supplies the GRID_4_2 renderer: createAdapter builds a GridItemAdapter over the box's banners
 * and component with the rectangle cell layout, unlike GRID_4_1, which uses square cells. Taps on
 * a cell come back through handleItemClick.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean

class Grid4SmallColumnRenderer : BaseGridRenderer() {
    override fun getType(): ComponentType = ComponentType.GRID_4_2

    override fun createAdapter(
        data: ComponentBoxBean
    ): RecyclerView.Adapter<*> {
        return GridItemAdapter(
            data.banners, data.component, R.layout.item_component_grid_rectangle_cell,
            itemClickListener = this::handleItemClick
        )
    }

    /**
     * Passed to the adapter as a method reference, so a cell tap reaches the inherited
     * dispatchItemClick unchanged.
     */
    fun handleItemClick(componentBean: ComponentBean, item: ComponentBannerBean) {
        dispatchItemClick(componentBean, item)
    }
}
