/*
 * Relays the comment adapter's jump request to the fragment's jumpOtherPage method.
 */
package com.galrodex.zaldador.ui.dynamic.video

class CommentAdapterJumpRelay(
    private val fragment: DynamicVideoContentFragment
) : () -> Unit {

    override operator fun invoke() {
        fragment.jumpOtherPage()
    }
}
