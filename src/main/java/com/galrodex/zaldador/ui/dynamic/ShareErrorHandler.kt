/*
 * Shows the error message of a failed share data load as a short toast, with no activity needed.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 分享数据加载失败回调处理器（无 activity 依赖）
 */
object ShareErrorHandler {
    fun onShareError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
