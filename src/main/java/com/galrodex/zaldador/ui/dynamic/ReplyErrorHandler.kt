/*
 * Ignores reply failures completely: no toast, no refresh flag and no page error handling.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

object ReplyErrorHandler : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        // 在回复添加失败时的回调方法

        // 不处理错误
    }
}
