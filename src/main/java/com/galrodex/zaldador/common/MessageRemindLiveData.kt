package com.galrodex.zaldador.common

import androidx.lifecycle.MutableLiveData

/**
 * The message-remind level (msg_tip) of the channel that is open, shared by the screens that show
 * or change it; each observer checks the channel id it carries.
 */
object MessageRemindLiveData {
    val liveData = MutableLiveData<ChannelMessageRemindBean>()
}
