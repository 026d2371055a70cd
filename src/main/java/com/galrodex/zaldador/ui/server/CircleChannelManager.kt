package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.CircleChannelBase

/**
 * The channel list of the circle that is open, shared by the circle page and its setting, sorting
 * and who-can-see pages: one posts a changed list and the others show it. The circle page posts
 * null when it closes. Each name below is the same live data.
 */
object CircleChannelManager {
    val channelLiveData = MutableLiveData<CircleChannelBase?>()

    val channelData get() = channelLiveData

    val channelInfo get() = channelLiveData

    fun getChannelsLd() = channelLiveData

    fun getData() = channelLiveData

    fun liveData() = channelLiveData
}
