/*
 * Each method starts one request through the shared request helper and posts its ResultState into
 * its own LiveData, so a screen observes the three results separately; the two updates ask for the
 * loading dialog, the read does not.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.ServerMsgNotifyBean
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** A server's message notify settings: the server's level and each channel's. */
class CircleFunctionViewModel : BaseViewModel() {

    val serverNotifyResult = MutableLiveData<ResultState<ServerMsgNotifyBean>>()
    val channelNotifyResult = MutableLiveData<ResultState<UpdateChannelNotifyBean>>()
    /**
     * Typed Void, so a success tells only that the change went through.
     */
    val modifyNotifyResult = MutableLiveData<ResultState<Void>>()

    /** GET /circle/v1/server/msg_notify/page */
    fun getServerNotify(serverId: String) {
        request({ apiService().getServerMsgNotifyPage(serverId) }, serverNotifyResult)
    }

    /** PUT /circle/v1/channel/member/msg_tip */
    fun updateChannelMsgNotify(channelId: String?, msgTip: Int) {
        // A null channelId is sent as an empty string; the trailing 0 is passed unchanged.
        request({ apiService().updateChannelMemberMsgTip(channelId.orEmpty(), msgTip, 0) }, channelNotifyResult, true)
    }

    /** PUT /circle/v1/server/member/msg_notify: the level of the whole server. */
    fun updateCategoryMsgNotify(serverId: String, msgNotify: Int) {
        request({ apiService().setServerMsgNotify(serverId, msgNotify) }, modifyNotifyResult, true)
    }
}
