/*
 * Lists the component kinds; each ordinal is also the list's view type.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet

/**
 * 动态消息组件枚举
 */
enum class ComponentType {
    BANNER,
    GRID_1,
    GRID_2,
    GRID_4_1,
    GRID_4_2,
    GRID_5
}
