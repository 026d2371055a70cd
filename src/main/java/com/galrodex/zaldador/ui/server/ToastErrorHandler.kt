/*
 * Stateless singleton callback that passes an AppException's errorMsg to ToastUtils.showShort and does
 * nothing more.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object ToastErrorHandler : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
