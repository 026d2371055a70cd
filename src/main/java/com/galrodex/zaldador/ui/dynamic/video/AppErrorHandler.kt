/*
 * Forwards an AppException from a request to the fragment's handleError method.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

class AppErrorHandler(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {

    override operator fun invoke(error: AppException) {
        fragment.handleError(error)
    }
}
