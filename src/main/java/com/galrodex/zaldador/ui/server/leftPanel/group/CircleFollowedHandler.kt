/*
 * After a circle follow succeeds, marks the loaded group as joined, requests its info again and
 * broadcasts follow and refresh events.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.jeremyliao.liveeventbus.LiveEventBus

class CircleFollowedHandler(private val fragment: GroupChatFragment) : (Void) -> Unit {
    override fun invoke(it: Void) {
        if (fragment.group != null) {
            fragment.circleAppViewModel.requestGroupInfo(fragment.group!!.id)
            fragment.group?.has_join_circle = true
        }
        // These posts run even when no group is loaded.
        LiveEventBus.get("BUS_KEY_FOLLOW_CIRCLE").post(fragment.serverId)
        LiveEventBus.get("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_ALL_CIRCLE")
    }
}
