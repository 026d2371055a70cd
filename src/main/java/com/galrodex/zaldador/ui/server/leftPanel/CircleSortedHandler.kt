/*
 * Handles a finished circle sort by saving the current circle as the home selection and posting
 * the refresh-all-circle event.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.util.CacheUtil
import com.jeremyliao.liveeventbus.LiveEventBus

internal class CircleSortedHandler(private val fragment: CircleContentFragment) : (Void) -> Unit {
    override fun invoke(it: Void) {
        onCircleSorted(it)
    }

    private fun onCircleSorted(it: Void) {
        // Without circleInfo or an id the cached selection stays as it was, but the event below is
        // still posted.
        fragment.circleInfo?.id?.let {
            CacheUtil.setHomeSelectServerId(it)
        }
        LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE")
            .post("BUS_VALUE_REFRESH_ALL_CIRCLE")
    }
}
