/*
 * Exposes search and friend-request results as LiveData that the activity observes. Each method
 * makes one API call through the request helper and passes the matching field to it.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData

import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.MemberSearchBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class SearchMemberViewModel : BaseViewModel() {
    val searchResult = MutableLiveData<ResultState<MemberSearchBean>>()
    /**
     * This carries no payload, so only success or failure is used.
     */
    val applyResult = MutableLiveData<ResultState<Void>>()

    fun friendApply(userId: String) {
        request({
            apiService.friendApply(userId)
        }, applyResult, true, "")
    }

    fun searchUser(keyword: String) {
        request({
            apiService.searchUsers(keyword)
        }, searchResult, false, "")
    }
}
