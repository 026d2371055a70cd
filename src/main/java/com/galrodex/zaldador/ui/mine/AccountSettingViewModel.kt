/*
 * Each edit puts its own field map through update() and posts its answer to its own LiveData, so
 * screens observe only the edit they made. The avatar takes two steps: uploadAvatar puts the
 * picture in object storage and posts its URL. The caller then saves that URL, for example through
 * updateUserInfo.
 */
package com.galrodex.zaldador.ui.mine

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.tencent.cos.xml.transfer.COSXMLUploadTask

/**
 * Editing the profile: the avatar (uploaded to object storage first), nickname, gender and
 * signature, each saved with PUT /user/v1/base_info, which answers the updated profile.
 */
class AccountSettingViewModel : BaseViewModel() {

    val modifySignatureResult = MutableLiveData<ResultState<UserInfoBean>>()
    private val modifyNicknameResult = MutableLiveData<ResultState<UserInfoBean>>()
    private val updateResult = MutableLiveData<ResultState<UserInfoBean>>()
    private val avatarUrl = MutableLiveData<String>()
    /**
     * Lets the screen end its upload progress on failure too, when avatarUrl gets no value.
     */
    private val uploadFinished = MutableLiveData<Boolean>()

    fun getModifyNicknameResult() = modifyNicknameResult
    fun updateResult() = updateResult
    fun avatarUrl() = avatarUrl

    /** True once an avatar upload has ended, either way. */
    fun uploadFinished() = uploadFinished

    fun modifySignature(signature: String) {
        request({ update(mapOf("signature" to signature)) }, modifySignatureResult, true)
    }

    fun modifyNickname(nickname: String) {
        request({ update(mapOf("nickname" to nickname)) }, modifyNicknameResult, true)
    }

    fun updateUserInfo(gender: Int, nickname: String, avatar: String?) {
        val fields = mutableMapOf("gender" to gender.toString(), "nickname" to nickname)
        // With no avatar, the map holds only gender and nickname.
        avatar?.let { fields["avatar"] = it }
        request({ update(fields) }, updateResult, true)
    }

    /** Puts the picked picture into object storage; its URL goes to [avatarUrl]. */
    fun uploadAvatar(path: String, name: String) {
        QCosxmlManager("multipleSource/avatar/").upload(path, name,
            object : DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult> {
                override fun onSuccess(data: COSXMLUploadTask.COSXMLUploadTaskResult) {
                    // Set before avatarUrl, so the finish signal comes before the URL.
                    uploadFinished.value = true
                    avatarUrl.value = data.accessUrl
                }

                // A failed upload leaves avatarUrl as it was; the code and message go nowhere.
                override fun onError(code: Int, msg: String) {
                    uploadFinished.value = true
                }
            })
    }

    /**
     * The token is read from CacheUtil on each call, so it is the one stored at the time of the
     * request.
     */
    private suspend fun update(fields: Map<String, String>) = apiService().updateUserInfo(CacheUtil.getToken(), fields)
}
