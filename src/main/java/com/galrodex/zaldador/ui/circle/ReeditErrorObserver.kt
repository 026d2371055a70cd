/*
 * Shows the error message of an AppException as a toast and does nothing else.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.ZHToastUtils

object ReeditErrorObserver : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        ZHToastUtils.showToast(e.errorMsg)
    }
}
