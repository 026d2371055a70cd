/*
 * Does nothing; it is passed as the dismiss callback of the join dialog.
 */
package com.galrodex.zaldador.ui.dynamic

object NoOpAction : () -> Unit {
    override fun invoke() {
        // 回调方法，取消加入服务器时不执行任何操作
    }
}
