/*
 * Shows an AppException's error message as a short toast; the lambda only delegates to
 * showErrorToast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal val CircleContentErrorToast = { it: AppException ->
    showErrorToast(it)
}

private fun showErrorToast(it: AppException) {
    ToastUtils.showShort(it.getErrorMsg())
}
