package com.galrodex.zaldador.ui.server.circle

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.CircleChannelBase
import com.galrodex.model.bean.CircleV3
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/**
 * A server's post area ("dynamic circle"): its circle channels (list, create, rename, show mode
 * and recommendation, delete, order), the area's name, its new-post tip and the server's info.
 */
class DynamicCircleViewModel : BaseViewModel() {

    val circleInfoResult = MutableLiveData<ResultState<CircleV3>>()
    val circleChannelResult = MutableLiveData<ResultState<CircleChannelBase>>()
    val circleChannelListResult = MutableLiveData<ResultState<CircleChannelBase>>()
    val circleInitState = MutableLiveData<ResultState<CircleChannelBase>>()
    val modifyCircleChannelResult = MutableLiveData<ResultState<Void>>()
    val deleteCircleChannelResult = MutableLiveData<ResultState<Void>>()
    val mUpdateChannelSortingSuccess = MutableLiveData<ResultState<Void>>()
    val modifyState = MutableLiveData<ResultState<Void>>()
    val createChannelState = MutableLiveData<ResultState<Void>>()
    private val clearTipResult = MutableLiveData<ResultState<Void>>()

    /** GET /circle/v1/server/page */
    fun getCircleInfo(serverId: String) {
        request({ apiService().getServerPage(serverId) }, circleInfoResult, true)
    }

    /** GET server/v1/circle/circle_channels, the channels a post can go to. */
    fun requestCircleChannels(serverId: String) {
        request({ apiService().getCircleChannels(serverId, true, 0) }, circleChannelResult)
    }

    /** Every circle channel, for the settings. */
    fun requestCircleChannelList(serverId: String) {
        request({ apiService().getCircleChannels(serverId, false, 0) }, circleChannelListResult)
    }

    fun getCircleChannels(serverId: String) {
        request({ apiService().getCircleChannels(serverId, false, 0) }, circleInitState)
    }

    /** PUT server/v1/circle/set_circle_channel */
    fun modifyCircleChannel(channelId: String, name: String, showMode: Int, recommend: Int) {
        request({ apiService().updateCircleChannel(channelId, name, showMode, recommend) }, modifyCircleChannelResult, true)
    }

    /** DELETE server/v1/circle/circle_channel */
    fun deleteCircleChannel(channelId: String) {
        request({ apiService().deleteCircleChannel(channelId) }, deleteCircleChannelResult, true)
    }

    /** POST server/v1/circle/circle_channel */
    fun createCircleChannel(serverId: String, name: String) {
        request({ apiService().createCircleChannel(serverId, name) }, createChannelState, true)
    }

    /** PUT /server/v1/circle/order_circle_channel */
    fun updateChannelSorting(serverId: String, channelIds: Array<String>) {
        request({ apiService().orderCircleChannels(serverId, channelIds) }, mUpdateChannelSortingSuccess, true)
    }

    /** PUT /server/v1/circle/circle_name */
    fun modifyCircleName(circleId: String, name: String) {
        request({ apiService().setCircleName(circleId, name) }, modifyState, true)
    }

    /** PUT /circle/v1/red_dot: the new-post tip of the server's post area was seen. */
    fun clearDynamicTip(serverId: String) {
        request({ apiService().updateRedDot(DYNAMIC_TIP, null, serverId) }, clearTipResult)
    }

    companion object {
        const val DYNAMIC_TIP = "dynamic"
    }
}
