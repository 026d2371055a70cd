package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.CacheUtil

/**
 * The silent avatar fix of the home shell: an avatar uploaded in the background (its URL is posted
 * to [silentUploadAvatarUrl]) is then saved to the profile with PUT /user/v1/base_info.
 */
class SilentViewModel : BaseViewModel() {

    val silentUploadAvatarUrl = MutableLiveData<String>()

    val silentModifyAvatarResult = MutableLiveData<ResultState<UserInfoBean>>()

    fun silentModifyAvatar(url: String) {
        request({ apiService().updateUserInfo(CacheUtil.getToken(), mapOf("avatar" to url)) }, silentModifyAvatarResult)
    }
}
