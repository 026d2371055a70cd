/*
 * Holds one LiveData of ResultState per server-management request; each request method except
 * uploadImage fires one API call through request and posts the outcome there for the screen
 * observing it. uploadImage sends a file to object storage instead and reports back on two plain
 * LiveData fields, a loading flag and the file's URL, which the screen then turns into a
 * modifyServerBackground call. Paged lists take a cursor and a limit from the caller, and user id
 * arrays have their nulls removed before they are sent.
 */
package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.IdMemberList
import com.galrodex.model.bean.IdentityGroupSearchAddMemberList
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.ProhibitionList
import com.galrodex.model.bean.RecommendServerBean
import com.galrodex.model.bean.ServerBlacklist
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.model.bean.ServerInfo
import com.galrodex.model.bean.ServerResult
import com.galrodex.model.bean.ViewableChannelList
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.tencent.cos.xml.transfer.COSXMLUploadTask

/**
 * One server's management: recommended servers to join or quit, its info, name, overview and
 * avatar, identity groups and their members, the server blacklist and the muted members.
 */
class ServerViewModel : BaseViewModel() {

    val recommendServerResult = MutableLiveData<ResultState<RecommendServerBean>>()
    val joinServerResult = MutableLiveData<ResultState<JoinServerBean>>()
    val quitServerResult = MutableLiveData<ResultState<ServerResult>>()
    /**
     * Declared nullable though it is always created here, so callers reach it with a safe call:
     * getServerInfo through let, ServerInfoActivity through ?.observe.
     */
    val serverInfoResult: MutableLiveData<ResultState<ServerInfo>>? = MutableLiveData()

    val identityGroupResult = MutableLiveData<ResultState<ServerIdentityGroup>>()
    val editIdentityGroupResult = MutableLiveData<ResultState<Void>>()
    val identityMemberListResult = MutableLiveData<ResultState<IdMemberList>>()
    val removeIdentityMemberResult = MutableLiveData<ResultState<Void>>()
    val identityAddMemberListResult = MutableLiveData<ResultState<IdMemberList>>()
    val searchIdentityAddMemberResult = MutableLiveData<ResultState<IdentityGroupSearchAddMemberList>>()
    val addIdentityGroupMemberResult = MutableLiveData<ResultState<Void>>()

    val blacklistResult = MutableLiveData<ResultState<ServerBlacklist>>()
    val searchBlacklistResult = MutableLiveData<ResultState<ServerBlacklist>>()
    val relieveBlacklistResult = MutableLiveData<ResultState<Void>>()

    val banListResult = MutableLiveData<ResultState<ProhibitionList>>()
    val relieveResult = MutableLiveData<ResultState<Void>>()

    /**
     * Kept private and reached through the same-named getter functions below.
     */
    private val modifyServerNameResult = MutableLiveData<ResultState<Void>>()
    private val modifyServerOverviewResult = MutableLiveData<ResultState<Void>>()
    private val modifyServerAvatarResult = MutableLiveData<ResultState<Void>>()
    /**
     * Holds the object-storage URL of the last finished upload; only uploadImage's success
     * callback sets it, so an upload that fails posts nothing here.
     */
    private val uploadedImageUrl = MutableLiveData<String>()
    /**
     * Set to true by both upload callbacks and never to false here, so an observer only ever sees
     * true.
     */
    private val dismissLoadingEvent = MutableLiveData<Boolean>()

    fun modifyServerNameResult() = modifyServerNameResult
    fun modifyServerOverviewResult() = modifyServerOverviewResult
    fun modifyServerAvatarResult() = modifyServerAvatarResult
    fun uploadedImageUrl() = uploadedImageUrl

    /** True once an upload has ended, either way. */
    fun dismissLoadingEvent() = dismissLoadingEvent

    /** GET /server/v1/recommend_servers */
    fun loadRecommendServers() {
        request({ apiService().getRecommendServers() }, recommendServerResult)
    }

    /** POST /circle/v1/server/join */
    fun joinServer(serverId: String, isShowDialog: Boolean = false) {
        // With one argument isShowDialog is false, which is passed as request's third argument,
        // the flag that other writes here set to true.
        request({ apiService().joinServer(serverId) }, joinServerResult, isShowDialog)
    }

    /** POST /circle/v1/server/exit */
    fun quitServer(serverId: String, type: Int) {
        // type is passed to quiteServer unchanged.
        request({ apiService().quiteServer(serverId, type) }, quitServerResult, true)
    }

    /** GET /circle/v1/server/info/page */
    fun getServerInfo(serverId: String) {
        // let only runs the request when the field is non-null, which it is from construction.
        serverInfoResult?.let { request({ apiService().getServerInfoPage(serverId) }, it) }
    }

    /** PUT /circle/v1/server/name */
    fun modifyServerName(serverId: String, name: String) {
        // ServerInfoActivity observes this result through its getter to copy its pending name into
        // the shown info.
        request({ apiService().renameServer(serverId, name) }, modifyServerNameResult, true)
    }

    /** PUT /circle/v1/server/overview */
    fun modifyServerOverview(serverId: String, overview: String) {
        request({ apiService().setServerOverview(serverId, overview) }, modifyServerOverviewResult, true)
    }

    /** PUT /circle/v1/server/avatar */
    fun modifyServerAvatar(serverId: String, avatar: String) {
        // Unlike the name and overview writes, this passes no third argument to request.
        request({ apiService().setServerAvatar(serverId, avatar) }, modifyServerAvatarResult)
    }

    /** PUT /circle/v1/server/background */
    val modifyServerBackgroundResult = MutableLiveData<ResultState<Void>>()
    fun modifyServerBackground(serverId: String, background: String) {
        // ServerInfoActivity calls this with the URL from uploadedImageUrl, after uploadImage
        // succeeded.
        request({ apiService().setServerBackground(serverId, background) }, modifyServerBackgroundResult)
    }

    /** Puts the picked picture into object storage; its URL goes to [uploadedImageUrl]. */
    fun uploadImage(path: String, name: String) {
        // A new storage manager is built for each upload with the folder prefix
        // multipleSource/server/, and the path and name are passed on as the screen got them from
        // the picker.
        QCosxmlManager("multipleSource/server/").upload(path, name,
            object : DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult> {
                override fun onSuccess(data: COSXMLUploadTask.COSXMLUploadTaskResult) {
                    // The loading flag is posted before the URL, so the screen's loading view is
                    // closed before the URL observer starts the background save request.
                    dismissLoadingEvent.value = true
                    uploadedImageUrl.value = data.accessUrl
                }

                override fun onError(code: Int, msg: String) {
                    // On error only the loading flag is posted; code and msg are dropped, so the
                    // screen shows no message and keeps its old background.
                    dismissLoadingEvent.value = true
                }
            })
    }

    /** GET /circle/v1/server/identity_groups */
    fun loadIdentityGroups(serverId: String) {
        request({ apiService().getServerIdentityGroups(serverId) }, identityGroupResult)
    }

    /** PUT /circle/v1/server/identity_group */
    fun editIdentityGroup(groupId: String, name: String, colour: String, isShow: Boolean, privilege: String) {
        request({ apiService().updateIdentityGroup(groupId, name, colour, isShow, privilege) }, editIdentityGroupResult, true)
    }

    /** GET /circle/v1/server/identity_group_members */
    fun getIdentityMemberList(groupId: String, cursor: String, limit: Int) {
        // cursor and limit are passed straight through for paging.
        request({ apiService().getIdentityGroupMembers(groupId, cursor, limit) }, identityMemberListResult)
    }

    /** DELETE /circle/v1/server/identity_group_members */
    fun removeIdentityMembers(groupId: String, userIds: Array<String?>?) {
        // filterNotNull drops null entries before sending, e.g. ["a", null, "b"] becomes ["a",
        // "b"]; a null array stays null and is passed as null.
        request({ apiService().removeIdentityGroupMembers(groupId, userIds?.filterNotNull()?.toTypedArray()) }, removeIdentityMemberResult)
    }

    /** GET /circle/v1/server/members: the server's members, marked whether in the group. */
    fun getIdentityAddMemberList(serverId: String, groupId: String, cursor: String, limit: Int) {
        // Fills identityAddMemberListResult, kept apart from identityMemberListResult, so the
        // group's member list and the add-member picker can be observed separately.
        request({ apiService().getServerMembers(serverId, groupId, cursor, limit) }, identityAddMemberListResult)
    }

    /** GET /circle/v1/server/search_member */
    fun searchIdentityAddMember(keyword: String, serverId: String, groupId: String) {
        request({ apiService().searchServerMembers(keyword, serverId, groupId) }, searchIdentityAddMemberResult)
    }

    /** POST /circle/v1/server/identity_group_members */
    fun addIdentityGroupMember(groupId: String, userIds: Array<String?>?) {
        // Same null filtering as removeIdentityMembers, so a null id in the picked array is never
        // sent.
        request({ apiService().addIdentityGroupMembers(groupId, userIds?.filterNotNull()?.toTypedArray()) }, addIdentityGroupMemberResult, true)
    }

    /** GET /circle/v1/server/black_list: a page after the cursor ("" = the first). */
    fun getServerBlacklist(serverId: String, cursor: String, limit: Int) {
        request({ apiService().getServerBlacklist(serverId, cursor, limit) }, blacklistResult)
    }

    /** GET /circle/v1/server/black_list/search */
    fun searchServerBlacklist(serverId: String, keyword: String) {
        request({ apiService().searchServerBlacklist(serverId, keyword) }, searchBlacklistResult)
    }

    /** DELETE /circle/v1/server/black_list */
    fun relieveBlacklist(serverId: String, userId: String) {
        // Passes true as request's third argument, as the other writes here do, while the list
        // reads pass nothing.
        request({ apiService().removeServerBlacklist(serverId, userId) }, relieveBlacklistResult, true)
    }

    /** GET /circle/v1/circle/member/ban_talking_members */
    fun getBanList(serverId: String, cursor: String, limit: Int) {
        request({ apiService().getBannedMembers(serverId, cursor, limit) }, banListResult)
    }

    /** DELETE /circle/v1/circle/member/ban_talking */
    fun relieve(serverId: String, userId: String) {
        request({ apiService().unbanMember(serverId, userId) }, relieveResult, true)
    }

    // channel: the channels an identity group can see, for IdentityGroupViewableChannelDlg
    val viewableChannelsResult = MutableLiveData<ResultState<ViewableChannelList>>()

    /** GET /circle/v1/server/can_view_channels */
    fun getViewableChannels(groupId: String) {
        // Keyed by the identity group id alone, with no server id.
        request({ apiService().getViewableChannels(groupId) }, viewableChannelsResult)
    }
}
