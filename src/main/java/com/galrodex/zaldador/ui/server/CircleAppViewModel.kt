package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galrodex.model.bean.AppBaseInfoBean
import com.galrodex.model.bean.AppOfficialFlagBean
import com.galrodex.model.bean.GroupKickOutBean
import com.galrodex.model.bean.IMResultBean
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UserSetBody
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.CacheUtil
import kotlinx.coroutines.launch

/**
 * The home shell's requests: upgrade check, app base info (the MQTT address), official account
 * marks, IM configs and user sig, notification clicks, pull-new links, the user source, the game
 * role a scheme asks to detect and the VIP level popup read mark. What the app keeps is stored in
 * CacheUtil here, before the screen sees the result.
 */
class CircleAppViewModel : BaseViewModel() {

    val upgradeCheckResult = MutableLiveData<ResultState<UpgradeCheckBean>>()
    val imResultBean = MutableLiveData<ResultState<IMResultBean>>()
    val userSigResult get() = imResultBean
    val appBaseInfoBeanResult = MutableLiveData<ResultState<AppBaseInfoBean>>()
    val appOfficialFlagBeanResult = MutableLiveData<ResultState<AppOfficialFlagBean>>()
    val imConfigsBeanResult = MutableLiveData<ResultState<Any>>()
    val pullNewActivityResult = MutableLiveData<ResultState<Any>>()
    val detectGameRoleResult = MutableLiveData<ResultState<Void>>()

    /** Results of member and friend actions the shell reports with a toast. */
    val deleteFriendResult = MutableLiveData<ResultState<Void>>()
    val addBlacklistResult = MutableLiveData<ResultState<Void>>()
    val removeBlacklistResult = MutableLiveData<ResultState<Void>>()
    val kickMemberResult = MutableLiveData<ResultState<Void>>()
    val banMemberResult = MutableLiveData<ResultState<Void>>()
    val kickUserResult = MutableLiveData<ResultState<Void>>()
    val banUserResult = MutableLiveData<ResultState<Void>>()
    val friendApplyResult = MutableLiveData<ResultState<Void>>()
    val forbidSpeechResult = MutableLiveData<ResultState<Void>>()
    val cancelForbidSpeechResult = MutableLiveData<ResultState<Void>>()

    /** The user's nickname in the current server, shown by the group chat. */
    val nameCard = MutableLiveData<String?>()

    /** POST /user/v1/upgrade_check; the answer is kept as the newest version info. */
    fun checkUpgrade(version: String) {
        viewModelScope.launch {
            val state = MutableLiveData<ResultState<UpgradeCheckBean>>()
            request({ apiService().checkUpgrade(version) }, state).join()
            (state.value as? ResultState.Success)?.let { CacheUtil.setNewestVersionInfo(it.data) }
            upgradeCheckResult.value = state.value
        }
    }

    /** GET /user/v1/im/user_sig; the sig is stored for the IM login. */
    fun getIMUsersig() {
        viewModelScope.launch {
            val state = MutableLiveData<ResultState<IMResultBean>>()
            request({ apiService().getImUserSig() }, state).join()
            (state.value as? ResultState.Success)?.data?.userSig?.let { CacheUtil.setImUserSig(it) }
            imResultBean.value = state.value
        }
    }

    fun fetchUserSig() = getIMUsersig()

    /** GET /user/v1/app/base_info; the MQTT address it gives is kept for MqttManager. */
    fun getAppBaseInfo() {
        viewModelScope.launch {
            val state = MutableLiveData<ResultState<AppBaseInfoBean>>()
            request({ apiService().getAppBaseInfo() }, state).join()
            (state.value as? ResultState.Success)?.data?.mqtt_url?.let { CacheUtil.setPreMqttUrl(it) }
            appBaseInfoBeanResult.value = state.value
        }
    }

    /** GET /server/v1/get_official_flag_info with the tag kept; a changed list replaces the kept one. */
    fun getAppOfficialFlagInfo(circleId: String) {
        viewModelScope.launch {
            val state = MutableLiveData<ResultState<AppOfficialFlagBean>>()
            request({ apiService().getOfficialFlagInfo(CacheUtil.getOfficialFlagChangeTag()) }, state).join()
            (state.value as? ResultState.Success)?.data?.let {
                if (it.is_change == true) {
                    CacheUtil.setOfficialFlag(it)
                    CacheUtil.setOfficialFlagChangeTag(it.change_tag)
                }
            }
            appOfficialFlagBeanResult.value = state.value
        }
    }

    /** GET /user/v1/im/configs for the ImConfigType values. */
    fun getImConfigs(types: Array<Int>) {
        request({ apiService().getImConfigs(types) }, imConfigsBeanResult)
    }

    /** POST /user/v1/notification/click: an offline push was opened. */
    fun notificationClick(notificationId: String) {
        request({ apiService().notificationClick(notificationId) }, MutableLiveData())
    }

    /** GET /server/v1/pull_new/parse: the activity behind a pull-new short link. */
    fun parsePullNewUrl(url: String) {
        request({ apiService().parsePullNewUrl(url) }, pullNewActivityResult)
    }

    /** POST /user/v1/user_set: settings such as the install's user source. */
    fun postUserSet(body: UserSetBody) {
        request({ apiService().postUserSet(body) }, MutableLiveData())
    }

    /** POST /circle/v1/game/detect_role: binds the game role a game's scheme names. */
    fun detectGameRole(cid: String, roleId: String, zone: String, sdkUin: String) {
        request({ apiService().detectGameRole(cid, roleId, zone, sdkUin) }, detectGameRoleResult)
    }

    // people: the user card's actions, each reported through its result above
    /** POST user/v1/follow: asks the user to be friends. */
    fun friendApply(uid: String, way: Int = 0) = request({ apiService().followUser(uid, way) }, friendApplyResult)

    /** DELETE user/v1/follow: ends the friendship. */
    @Suppress("UNCHECKED_CAST")
    fun deleteFriend(uid: String) =
        request({ apiService().unfollowUser(uid) }, deleteFriendResult as MutableLiveData<ResultState<Void?>>)

    /** POST user/v1/black_list */
    fun addBlacklist(uid: String) = request({ apiService().addToBlacklist(uid) }, addBlacklistResult)

    /** POST server/v1/group/kick_out: takes the member out of the server (biz 1) or small group (biz 2). */
    fun kickUser(serverId: String, uid: String, biz: Int) = viewModelScope.launch {
        val state = MutableLiveData<ResultState<GroupKickOutBean>>()
        request({ apiService().kickOutGroupMember(serverId, uid, biz) }, state).join()
        @Suppress("UNCHECKED_CAST")
        kickUserResult.value = state.value as? ResultState.Error ?: ResultState.Success(null) as ResultState<Void>
    }

    /** POST /user/v1/ban */
    fun banUser(uid: String) = request({ apiService().banUser(uid) }, banUserResult)

    /** POST circle/v1/circle/member/ban_talking, for banTime seconds. */
    fun forbidSpeech(serverId: String, uid: String, banTime: String) =
        request({ apiService().banMemberFromTalking(serverId, uid, banTime) }, forbidSpeechResult)

    /** PUT /circle/v1/game/vip/member_level/read: the VIP level popup was shown. */
    fun readVipMemberLevel() {
        request({ apiService().readVipMemberLevel() }, MutableLiveData())
    }
}
