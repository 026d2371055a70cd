/*
 * Holds the LiveData that a channel screen observes for group info, the group announcement,
 * channel members and the result of saving an announcement, and starts the network calls that fill
 * them. Each request method runs one apiService call through launchRequest, which posts
 * ResultState values into the matching LiveData. Callers observe through the getter methods, which
 * hand out the same mutable instances.
 */
package com.galrodex.zaldador.ui.channel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.GroupNotice
import com.galrodex.model.bean.GroupV2
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.launchRequest
import com.galrodex.mvvm.state.ResultState

class ChannelViewModel : BaseViewModel(){

    private val groupInfo = MutableLiveData<ResultState<GroupV2>>()
    private val channelMembers = MutableLiveData<ResultState<ChannelMemberListBean>>()
    private val groupNotice = MutableLiveData<ResultState<GroupNotice>>()

    fun getChannelMembersResult(): MutableLiveData<ResultState<ChannelMemberListBean>> {
        return channelMembers
    }

    fun getGroupInfoResult(): MutableLiveData<ResultState<GroupV2>> {
        return groupInfo
    }

    fun getGroupNoticeResult(): MutableLiveData<ResultState<GroupNotice>> {
        return groupNotice
    }

    /**
     * Group info and member requests pass a loading flag and an empty string to launchRequest; the
     * member request always passes false, while getGroupNotice leaves both at launchRequest's
     * defaults.
     */
    fun getGroupInfo(id: String, type: Int, biz: Int, showLoading: Boolean = false) {
        launchRequest({
            return@launchRequest apiService().getGroupInfo(id, type, biz)
        }, groupInfo, showLoading, "")
    }

    fun getGroupNotice(circleId: String, channelId: String, biz: Int) {
        launchRequest({
            return@launchRequest apiService().getGroupAnnouncement(circleId,channelId, biz)
        }, groupNotice)
    }

    fun getServerChannelMembers(channel_id: String,  channel_type: Int, cursor: String, limit: Int, biz: Int){
        launchRequest({
            return@launchRequest apiService().getServerChannelMembers(channel_id, cursor, limit, biz = biz, channelType = channel_type)
        }, channelMembers, false, "")
    }

    private val noticeResult = MutableLiveData<ResultState<Void>>()

    fun getNoticeResult(): MutableLiveData<ResultState<Void>> {
        return noticeResult
    }

    /**
     * Passes true as the loading flag, and noticeResult's Void payload carries only the outcome of
     * the save, not any data.
     */
    fun setGroupNotice(circleId: String, channelId: String, biz: Int, announcement: String) {
        launchRequest({
            return@launchRequest apiService().setGroupAnnouncement(circleId,channelId, biz, announcement)
        }, noticeResult, true)
    }
}
