package com.galrodex.zaldador.ui.circle

import com.jeremyliao.liveeventbus.LiveEventBus

class ReeditSuccessObserver internal constructor(private val fragment: PublishDynamicFragment) : (Void) -> Unit {
    override fun invoke(v: Void) {
        // A failure in the channel-move notice is swallowed, so the success event and close still
        // run.
        try {
            val oldCircleChannelId = fragment.dynamicDetail?.circle_channel?.circle_channel_id
            // The move event is sent only when an old channel exists and differs.
            if (oldCircleChannelId != null && oldCircleChannelId != fragment.channelIdValue) {
                val activityId = fragment.dynamicDetail?.activity_id
                if (activityId != null) {
                    val eventBus = LiveEventBus.get("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL")
                    eventBus.post(activityId)
                }
            }
        } catch (ignore: Throwable) {
        }
        val reeditSuccessEvent = LiveEventBus.get("BUS_REEDIT_DYNAMIC_SUCCESS")
        reeditSuccessEvent.post(true)
        fragment.closePage()
    }

}
