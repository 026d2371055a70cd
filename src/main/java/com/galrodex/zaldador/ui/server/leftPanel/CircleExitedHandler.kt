/*
 * Handles the result of leaving a circle without reading its contents: the fragment is told it
 * left, the cached home server selection is set to "-1", and the refresh-all-circle event is
 * posted under the circle refresh bus key.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ServerResult
import com.jeremyliao.liveeventbus.LiveEventBus

internal class CircleExitedHandler(private val fragment: CircleContentFragment) : (ServerResult) -> Unit {
    override fun invoke(it: ServerResult) {
        onServerResult(it)
    }

    private fun onServerResult(it: ServerResult) {
        fragment.onLeaveCircle()
        CacheUtil.setHomeSelectServerId("-1")
        LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE")
            .post("BUS_VALUE_REFRESH_ALL_CIRCLE")
    }
}
