/*
 * After a successful re-edit, it posts the activity id when the channel was changed, signals
 * success on the event bus, and leaves the screen.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.model.bean.MineActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class ReeditSuccessObserver internal constructor(private val fragment: PublishDynamicFragment) : (MineActivity) -> Unit {
    override fun invoke(v: MineActivity) {
        try {
            val oldCircleChannelId = fragment.dynamicDetail?.circle_channel?.circle_channel_id
            // The change event fires only when the edited dynamic had a channel and a different
            // one is now selected.
            if (oldCircleChannelId != null && oldCircleChannelId != fragment.getSelectedChannelId()) {
                val activityId = fragment.dynamicDetail?.activity_id
                if (activityId != null) {
                    val eventBus = LiveEventBus.get<String>("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL")
                    eventBus.post(activityId)
                }
            }
        } catch (ignore: Throwable) {
        }
        val reeditSuccessEvent = LiveEventBus.get<Boolean>("BUS_REEDIT_DYNAMIC_SUCCESS")
        reeditSuccessEvent.post(true)
        fragment.navigateBack()
    }

}
