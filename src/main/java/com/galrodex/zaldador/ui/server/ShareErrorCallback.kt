/*
 * Stateless object that shows the exception's errorMsg as a short toast when sharing fails.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/** 回调：分享失败 */
object ShareErrorCallback : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
