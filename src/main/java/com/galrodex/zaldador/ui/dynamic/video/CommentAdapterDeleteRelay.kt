/*
 * Relays a comment deletion result from the comment adapter to the fragment's deleteCommentResult.
 */
package com.galrodex.zaldador.ui.dynamic.video

class CommentAdapterDeleteRelay(
    private val fragment: DynamicVideoContentFragment
) : (Long) -> Unit {

    override operator fun invoke(result: Long) {
        fragment.deleteCommentResult(result)
    }
}
