/*
 * Keeps one process-wide registry that maps each ComponentType to a single renderer instance.
 * Registering a renderer for a type that is already present replaces the earlier one.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet

/**
 * 组件工厂类，用于管理和创建组件渲染器
 */
class ComponentFactory private constructor() {
    
    companion object {
        @Volatile
        private var instance: ComponentFactory? = null
        
        /**
         * Uses double-checked locking on the volatile field, so concurrent first calls share a
         * single instance.
         */
        fun getInstance(): ComponentFactory {
            return instance ?: synchronized(this) {
                instance ?: ComponentFactory().also { instance = it }
            }
        }
    }
    
    // 使用LinkedHashMap保持渲染器注册顺序
    private val renderers = LinkedHashMap<ComponentType, BaseComponentRenderer<out IComponentData>>()
    
    /**
     * 注册渲染器
     */
    fun <T : IComponentData> registerRenderer(renderer: BaseComponentRenderer<T>) {
        renderers[renderer.getType()] = renderer
    }
    
    /**
     * 获取指定类型的渲染器
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : IComponentData> getRenderer(type: ComponentType): BaseComponentRenderer<T>? {
        // Because of type erasure, the cast only checks the base class, so null means no renderer
        // was registered for that type.
        return renderers[type] as? BaseComponentRenderer<T>
    }
}
