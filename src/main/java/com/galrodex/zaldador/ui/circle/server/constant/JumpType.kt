/*
 * Source-retained marker annotation whose companion holds two mutable integer type codes, 1 and 2.
 */
package com.galrodex.zaldador.ui.circle.server.constant

/**
 *
 *
 * 注释：频道列表跳转类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class JumpType {
    companion object {
        var firstType = 1
        var secondType = 2
    }
}
