/*
 * Stateless object that only toasts the error message of a failed delete.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object DeleteError {
    fun showDeleteError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
