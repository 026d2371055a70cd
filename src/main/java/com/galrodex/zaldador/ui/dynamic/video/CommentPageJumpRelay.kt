/*
 * Passes the comment page's jump request on to the fragment's jumpOtherPage.
 */
package com.galrodex.zaldador.ui.dynamic.video

class CommentPageJumpRelay(
    private val fragment: DynamicVideoContentFragment
) : () -> Unit {

    override operator fun invoke() {
        fragment.jumpOtherPage()
    }
}
