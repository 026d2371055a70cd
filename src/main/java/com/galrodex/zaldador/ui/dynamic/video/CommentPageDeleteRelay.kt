/*
 * Passes a deletion result from the comment page to the fragment's deleteCommentResult.
 */
package com.galrodex.zaldador.ui.dynamic.video

class CommentPageDeleteRelay(
    private val fragment: DynamicVideoContentFragment
) : (Long) -> Unit {

    override operator fun invoke(result: Long) {
        fragment.deleteCommentResult(result)
    }
}
