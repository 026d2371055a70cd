/*
 * Callback for requests whose successful result needs no handling: invoke passes the Void result
 * on, and nothing happens.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

/**
 * 忽略请求结果的回调。
 */
object IgnoreResultHandler : (Void) -> Unit {
    override fun invoke(result: Void) {
        ignoreResult(result)
    }

    /**
     * 不需要处理结果
     */
    private fun ignoreResult(result: Void?) {
        // 不需要处理结果，空实现即可
    }
}
