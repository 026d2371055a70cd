package com.galrodex.zaldador.ui.subgroup.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.ShareSubGroupBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** A sub group's share link: what the link shows (name, avatar, members), and joining by it. */
class SubGroupViewModel : BaseViewModel() {

    val getShareSubGroupBeanResult = MutableLiveData<ResultState<ShareSubGroupBean>>()

    val joinGroupResult = MutableLiveData<ResultState<Void>>()

    /** GET /server/v1/group/share_link_info */
    fun getShareLinkInfo(link: String) {
        request({ apiService().getShareLinkInfo(link) }, getShareSubGroupBeanResult)
    }

    /** POST /server/v1/group/join */
    fun joinGroup(link: String) {
        request({ apiService().joinGroup(link) }, joinGroupResult)
    }
}
