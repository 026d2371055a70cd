/*
 * Exposes posting to LiveEventBus as a lambda value, so it can be handed anywhere an
 * UpdateChannelNotifyBean callback is expected.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Forwards the update unchanged to BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY subscribers.
 */
internal val ChannelNotifyChangedHandler = { it: UpdateChannelNotifyBean ->
    postChannelNotify(it)
}

private fun postChannelNotify(it: UpdateChannelNotifyBean) {
    // Subscribers receive it only if they observe this exact key string.
    LiveEventBus.get<UpdateChannelNotifyBean>("BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY")
        .post(it)
}
