/*
 * Stores a loaded CircleForMoreV3 on the fragment with setCircleMore, then passes the same object
 * to refreshCircleMore.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.model.bean.CircleForMoreV3

internal class CircleMoreLoadedHandler(private val fragment: CircleContentFragment) : (CircleForMoreV3) -> Unit {
    override fun invoke(it: CircleForMoreV3) {
        onCircleMoreLoaded(it)
    }

    private fun onCircleMoreLoaded(it: CircleForMoreV3) {
        fragment.setCircleMore(it)
        fragment.refreshCircleMore(it)
    }
}
