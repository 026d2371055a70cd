/*
 * status is private, so callers read the number through getStatus; STATUS_UPDATE gives 3.
 */
package com.galrodex.model.bean

/**
 * 描述：绑定方式的状态（BindMethod.status）
 */
enum class BindTypeStatus(private val status: Int) {
    // 可用
    STATUS_OPEN(1),

    // 不可用
    STATUS_CLOSE(2),

    // 需要升级到最新版本
    STATUS_UPDATE(3);

    fun getStatus(): Int = status
}
