/*
 * Sends a failed ask request to the fragment's handleError.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

class AskFailedHandler(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        fragment.handleError(error)
    }
}
