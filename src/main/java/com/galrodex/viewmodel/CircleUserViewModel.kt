package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** The ViewModel of a user's common-servers list; the screen searches through CircleViewModel. */
class CircleUserViewModel : BaseViewModel() {
    // web: the user card (UserInfoDialogFragment)
    val personalInfoResult = MutableLiveData<ResultState<PersonalInfoBean>>()

    /** GET /circle/v1/personal/info: uid's card inside circle or group cid of kind biz. */
    fun getPersonalInfo(cid: String, uid: String, biz: Int) {
        request({ apiService().getPersonalInfo(cid, uid, biz) }, personalInfoResult)
    }
}
