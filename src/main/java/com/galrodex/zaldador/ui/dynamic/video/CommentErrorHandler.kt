package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

/**
 * Receives comment errors and takes no action on them.
 */
object CommentErrorHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // Errors are ignored here
    }
}
