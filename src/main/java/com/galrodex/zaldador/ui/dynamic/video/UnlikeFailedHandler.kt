/*
 * Sends a failed unlike request to the fragment's handleError.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

class UnlikeFailedHandler(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        fragment.handleError(error)
    }
}
