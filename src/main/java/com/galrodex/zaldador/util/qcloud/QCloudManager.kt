/*
 * The app's side of the IM service (V2TIMManager): logs the current user in with the cached user
 * sig, sets the user's name card in a group and joins a group the user only visits.
 */
package com.galrodex.zaldador.util.qcloud

import android.util.Log
import com.galrodex.zaldador.util.CacheUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager

class QCloudManager private constructor() {

    companion object {
        private const val TAG = "QCloudManager"
        private val INSTANCE = QCloudManager()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }

    /** Start-up of the IM SDK; the IM service here needs none before login. */
    fun init() {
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
