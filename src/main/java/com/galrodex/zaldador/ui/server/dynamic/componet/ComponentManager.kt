/*
 * Connects the renderer registry, the component adapter and the header RecyclerView. Renderers are
 * registered into the singleton factory first. setupRecyclerView then attaches the adapter, and
 * submitComponents feeds it data, which it may receive before or after the list is attached.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBinding
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.BannerComponentRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid1ColumnRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid2ColumnRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid4BigColumnRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid4SmallColumnRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid5ColumnRenderer
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * 动态消息组件管理器，负责组件的初始化和数据更新
 */
class ComponentManager(context: Context, lifecycle: Lifecycle, listener: ((component: ComponentBean, item: ComponentBannerBean) -> Unit)?) {
    private val factory = ComponentFactory.getInstance()
    /**
     * Tracks registration per manager only; a second manager re-registers new renderer instances
     * into the shared factory, replacing those kept there.
     */
    private var initialized = false
    private val adapter = ComponentAdapter(lifecycle, listener)

    /**
     * 注册所有渲染器
     */
    fun registerRenderers() {
        // Guards against registering again from the same manager, since setupRecyclerView may also
        // call this method.
        if (initialized) return

        factory.registerRenderer(BannerComponentRenderer())
        factory.registerRenderer(Grid1ColumnRenderer())
        factory.registerRenderer(Grid2ColumnRenderer())
        factory.registerRenderer(Grid4BigColumnRenderer())
        factory.registerRenderer(Grid4SmallColumnRenderer())
        factory.registerRenderer(Grid5ColumnRenderer())
        initialized = true
    }

    /**
     * Data goes straight to the adapter, which redraws every row.
     */
    fun submitComponents(components: List<ComponentBoxBean>) {
        adapter.setComponents(components)
    }

    fun setupRecyclerView(binding: ViewDynamicListHeadBinding) {
        // Makes sure renderers exist before any view holder is created, because the adapter throws
        // for unregistered types.
        if (!initialized) registerRenderers()
        val recyclerView = binding.rvComponentList
        // Setup runs only once per RecyclerView, so repeated calls do not add duplicate 22dp
        // divider decorations.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                LinearItemDecoration(
                    recyclerView.context,
                    RecyclerView.VERTICAL,
                    ZHScreenUtils.dp2px(22.0f),
                    ContextCompat.getColor(recyclerView.context, R.color.di_list)
                )
            )
        }
    }
}
