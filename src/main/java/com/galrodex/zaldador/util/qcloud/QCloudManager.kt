/*
 * The app's side of the IM service (V2TIMManager): logs the current user in with the cached user
 * sig, sets the user's name card in a group and joins a group the user only visits. IM's word that
 * the user was kicked offline or that the sig expired goes to the shells as IM_FORCE_OFFLINE and
 * IM_USER_SIGEXPIRED.
 */
package com.galrodex.zaldador.util.qcloud

import android.util.Log
import com.galrodex.zaldador.util.CacheUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener

class QCloudManager private constructor() {

    companion object {
        private const val TAG = "QCloudManager"
        private val INSTANCE = QCloudManager()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }

    private val sdkListener = object : V2TIMSDKListener() {
        override fun onKickedOffline() {
            LiveEventBus.get<String>("IM_FORCE_OFFLINE").post("IM_FORCE_OFFLINE")
        }

        override fun onUserSigExpired() {
            LiveEventBus.get<String>("IM_USER_SIGEXPIRED").post("IM_USER_SIGEXPIRED")
        }
    }

    /** Start-up of the IM SDK: its listener, registered once. */
    fun init() {
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)
    }

    /** Logs in the cached user with the cached user sig; nothing happens while either is missing. */
    fun login() {
        val uid = CacheUtil.getUid()
        val userSig = CacheUtil.getImUserSig()
        if (uid.isEmpty() || userSig.isEmpty()) return
        V2TIMManager.getInstance().login(uid, userSig, logged("login $uid"))
    }

    fun loginTencentIM() = login()

    /** The name the user shows under in the group (its name card). */
    fun setGroupNickName(groupId: String, userId: String, nickName: String?) {
        val info = V2TIMGroupMemberFullInfo()
        info.userID = userId
        info.nameCard = nickName ?: ""
        V2TIMManager.getGroupManager().setGroupMemberInfo(groupId, info, logged("name card in $groupId"))
    }

    /** Joins the IM group of a channel the user visits without being in its circle, so its messages arrive. */
    fun syncGroup(groupId: String) {
        V2TIMManager.getInstance().joinGroup(groupId, "", logged("join $groupId"))
    }

    private fun logged(what: String) = object : V2TIMCallback {
        override fun onSuccess() {
            Log.d(TAG, "$what: ok")
        }

        override fun onError(code: Int, desc: String?) {
            Log.w(TAG, "$what: $code $desc")
        }
    }
}
