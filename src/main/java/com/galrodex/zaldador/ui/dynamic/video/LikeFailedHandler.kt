/*
 * Sends a failed like request to the fragment's handleError.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

class LikeFailedHandler(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        fragment.handleError(error)
    }
}
