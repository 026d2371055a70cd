package com.galrodex.zaldador.ui.server.dynamic.componet

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean

/**
 * 组件渲染器基类
 */
abstract class BaseComponentRenderer<T: IComponentData> {
    
    /**
     * 获取组件类型
     */
    abstract fun getType(): ComponentType
    
    /**
     * 创建ViewHolder
     */
    abstract fun createViewHolder(parent: ViewGroup, lifecycle: Lifecycle): RecyclerView.ViewHolder

    /**
     * 设置点击事件监听器
     */
    abstract fun setListener(listener: ((component: ComponentBean, item: ComponentBannerBean) -> Unit)?)
    
    /**
     * 绑定ViewHolder
     */
    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, data: T)
}
