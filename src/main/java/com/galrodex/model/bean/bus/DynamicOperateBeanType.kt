package com.galrodex.model.bean.bus

/**
 * What was done to a dynamic, as DynamicOperateBean carries it.
 */
enum class DynamicOperateBeanType(val value: Int) {
    COLLECT(1),
    CANCEL_COLLECT(2)
}
