package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.AddCircleResultBean
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.CircleMemberList
import com.galrodex.model.bean.CircleForMoreV3
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.GroupV2
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.ReportTypeBean
import com.galrodex.model.bean.RobotClockin
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.model.bean.ServerListBean
import com.galrodex.model.bean.ServerResult
import com.galrodex.model.bean.TopMessageBean
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.requestMap
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.ui.server.leftPanel.bean.AtAllTimesBean
import com.galrodex.zaldador.util.CacheUtil

/**
 * Servers ("circles") as the join, create, report and chat screens use them: search by invite
 * code or link, join, create, apply for authentication, the server's page, reports, the member's
 * nickname and notify level, and the group chat's requests (members to mention, the pinned
 * message, pin and recall, the share link, joining by an invite).
 */
class CircleViewModel : BaseViewModel() {

    val searchCircleResult = MutableLiveData<ResultState<SearchCircleBean>>()
    val parseLinkResult = MutableLiveData<ResultState<SearchCircleBean>>()
    val joinServerResult = MutableLiveData<ResultState<JoinServerBean>>()
    val joinCircleResult = MutableLiveData<ResultState<JoinServerBean>>()
    val applyFriendResult = MutableLiveData<ResultState<Void>>()
    val channelInfoResult = MutableLiveData<ResultState<GroupV2>>()
    val searchMemberResult = MutableLiveData<ResultState<CircleMemberList>>()
    val topMessageResult = MutableLiveData<ResultState<String>>()
    val operateMessageResult = MutableLiveData<ResultState<Void>>()
    val revokeMessageResult = MutableLiveData<ResultState<Void>>()
    val inviteFriendsResult = MutableLiveData<ResultState<Void>>()
    val shareLinkResult = MutableLiveData<ResultState<InviteLinkBean>>()
    val modifyNickNameResult = MutableLiveData<ResultState<Void>>()
    val channelMsgTipResult = MutableLiveData<ResultState<UpdateChannelNotifyBean>>()

    /** Channel entry and exit, member list and privileges of the chat, posted by the chat's own calls. */
    val joinChannelResult: MutableLiveData<ResultState<Void>>? = MutableLiveData()
    val leaveChannelResult = MutableLiveData<ResultState<Void>>()
    val privilegeResult = MutableLiveData<ResultState<String>>()
    val channelMembersResult = MutableLiveData<ResultState<ChannelMemberListBean>>()

    val createCircleResult = MutableLiveData<ResultState<CircleV3>>()

    /** The server just created, with its channels, for the default-channel choice (ChoiceDefaultChannelDialogFragment). */
    val addCircleResult = MutableLiveData<AddCircleResultBean>()
    private val circleInfoResult = MutableLiveData<ResultState<CircleV3>>()
    private val reportTypeState = MutableLiveData<ResultState<ReportTypeBean>>()
    private val reportResult = MutableLiveData<ResultState<Void>>()

    /** Whether the user is in the server last found or joined here. */
    private var joined = false

    fun createCircleResult() = createCircleResult
    fun circleInfoResult() = circleInfoResult
    fun getReportTypeState() = reportTypeState
    fun reportResult() = reportResult
    fun isJoined() = joined

    /** GET /circle/v1/server/search by invite code (key) or id. */
    fun searchCircle(key: String?, serverId: String?) {
        requestMap({ apiService().searchCircles(key, serverId) }, searchCircleResult, true) { it.also { joined = it.is_join } }
    }

    /** An invite link found in a chat message, searched as the key. */
    fun searchCircleByLink(link: String, serverId: String?) = searchCircle(link, serverId)

    fun parseLink(link: String, serverId: String?, isShowDialog: Boolean) {
        request({ apiService().searchCircles(link, serverId) }, parseLinkResult, isShowDialog)
    }

    /** POST /circle/v1/server/join */
    fun joinServer(serverId: String) {
        requestMap({ apiService().joinServer(serverId) }, joinServerResult, true) { it.also { joined = true } }
    }

    fun joinCircle(serverId: String) {
        requestMap({ apiService().joinServer(serverId) }, joinCircleResult, true) { it.also { joined = true } }
    }

    /** POST /server/v1/group/join: joins the group the chat shows (by its id); the chat enters it again. */
    fun joinGroup(groupId: String?) {
        groupId?.let { request({ apiService().joinGroup(it) }, joinChannelResult!!, true) }
    }

    /** POST /circle/v1/server: a new server with its avatar, background and template; its page comes back. */
    fun createCircle(name: String, avatar: String?, background: String?, templateType: Int) {
        request({ apiService().createServer(name, avatar ?: "", background ?: "", templateType) }, createCircleResult, true)
    }

    /** The server left (exitCircle) and a server moved in the user's list (sortCircle). */
    val exitCircleResult = MutableLiveData<ResultState<ServerResult>>()
    val sortCircleResult = MutableLiveData<ResultState<Void>>()

    /** POST /circle/v1/server/exit */
    fun exitCircle(circleId: String) {
        request({ apiService().quiteServer(circleId) }, exitCircleResult, true)
    }

    /** PUT /circle/v1/circle/dragsort: the server goes to place order of the user's list. */
    fun sortCircle(circleId: String, order: Int) {
        request({ apiService().sortCircles(circleId, order) }, sortCircleResult)
    }

    /** GET /circle/v1/robot/clockin: the clock-in robot clocks the user in to the server. */
    val robotClockinResult = MutableLiveData<ResultState<RobotClockin>>()
    fun robotClockIn(serverId: String) {
        request({ apiService().getRobotClockin(serverId) }, robotClockinResult)
    }

    /** POST /circle/v1/server/auth_apply */
    fun applyCircleAuth(circleId: String, description: String) {
        requestMap({ apiService().applyServerAuth(circleId, description) }, createCircleResult, true) { it }
    }

    /** GET /circle/v1/server/page */
    fun getCircleInfo(circleId: String) {
        request({ apiService().getServerPage(circleId) }, circleInfoResult)
    }

    /** GET user/v1/report/type */
    fun loadReportTypes() {
        request({ apiService().getReportTypes() }, reportTypeState)
    }

    /** POST /user/v1/report with the pictures already uploaded. */
    fun submitReport(
        objectId: String,
        objectType: String,
        typeId: Int,
        images: Array<String?>?,
        reason: String,
        conversationId: String?
    ) {
        request({
            apiService().reportObject(objectId, objectType, typeId, images?.filterNotNull()?.toTypedArray(), reason, conversationId)
        }, reportResult, true)
    }

    /** PUT /circle/v1/server/member/nickname */
    fun modifyServerNickName(circleId: String, nickname: String) {
        request({ apiService().setServerMemberNickname(circleId, nickname) }, modifyNickNameResult)
    }

    /** PUT /circle/v1/channel/member/msg_tip */
    fun updateChannelMsgTip(channelId: String, level: Int) {
        request({ apiService().updateChannelMemberMsgTip(channelId, level, 0) }, channelMsgTipResult)
    }

    /** POST /user/v1/friend/apply */
    fun applyFriend(userId: String) {
        request({ apiService().friendApply(userId) }, applyFriendResult)
    }

    /** GET /circle/v1/group/member/search: the members to mention. */
    fun searchMember(serverId: String, channelId: String?, keyword: String) {
        request({ apiService().searchGroupMembers(keyword, serverId, null, null, channelId, null) }, searchMemberResult)
    }

    /** GET /circle/v1/channel/get_conversation_info: the pinned message's id, "" when none. */
    fun getTopMessage(groupId: String) {
        requestMap({ apiService().getConversationInfo(groupId) }, topMessageResult) { it.top_msg_info?.msg_id ?: "" }
    }

    /** GET /circle/v1/member/group/info: a channel's (type 0) or a group's (type 1) info. */
    fun getChannelInfo(id: String, isGroup: Boolean) {
        request({ apiService().getGroupInfo(id, if (isGroup) 1 else 0, 0) }, channelInfoResult)
    }

    /** POST /circle/v1/channel/msg_opt: pin or unpin a message. */
    fun operateMessage(
        msgId: String,
        msgType: Int,
        msgOpt: Int,
        serverId: String,
        channelId: String,
        recallType: Int,
        groupId: String,
        msgSeq: Long,
        msgExtra: String?
    ) {
        request({
            apiService().updateChannelMsgOpt(msgId, msgType, msgOpt, serverId, channelId, recallType, groupId, msgSeq, msgExtra ?: "", msgType)
        }, operateMessageResult)
    }

    /** POST /circle/v1/group/msg/recall by a manager. */
    fun revokeMessage(channelId: String, msgSeq: Long) {
        request({ apiService().recallGroupMessage(channelId, msgSeq, 0, null) }, revokeMessageResult)
    }

    /** GET /circle/v1/server/invite */
    fun getShareLink(serverId: String) {
        request({ apiService().getServerInviteLink(serverId) }, shareLinkResult)
    }

    /** POST /server/v1/group/join by the invite link a message carries. */
    fun queryInvite(link: String) {
        request({ apiService().joinGroup(link) }, inviteFriendsResult, true)
    }

    /** The servers the user is in (a visitor's subscribed ones) and a server's page with its channels, for the circle tab's panels. */
    val circleListResult = MutableLiveData<ResultState<ServerListBean>>()
    val circleMoreResult = MutableLiveData<ResultState<CircleForMoreV3>>()

    /** GET /circle/v1/user/servers */
    fun getCircleList() {
        request({ apiService().getCircleList(ids = CacheUtil.getVisitorSubscribeCircleIdArray()) }, circleListResult)
    }

    /** GET /circle/v1/server/detail/page */
    fun getCircleMore(circleId: String) {
        request({ apiService().getServerDetailPage(circleId) }, circleMoreResult)
    }

    // group: the group chat's @ panel (GroupAtFragment) and pinned-message bar
    val atAllUsedResult = MutableLiveData<ResultState<AtAllTimesBean>>()

    /** POST /circle/v1/server/at_succ: an @all was sent in this server. */
    fun recordAtAllUsed(serverId: String) {
        request({ apiService().recordAtAllUsed(serverId) }, atAllUsedResult)
    }

    /** GET /circle/v1/channel/get_conversation_info: the pinned message shown in the group chat's bar. */
    val topMessageInfoResult = MutableLiveData<ResultState<TopMessageBean>>()
    fun getTopMessageInfo(groupId: String) {
        request({ apiService().getConversationInfo(groupId) }, topMessageInfoResult)
    }
}
