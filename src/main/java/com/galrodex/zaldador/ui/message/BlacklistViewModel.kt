/*
 * Runs the two blacklist API calls through request and publishes each outcome as a ResultState on
 * its own LiveData, which the fragment observes. The list call passes showLoading through, while
 * the delete call leaves it out.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.BlacklistBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class BlacklistViewModel : BaseViewModel() {
    val deleteResult = MutableLiveData<ResultState<Void>>()
    val blacklistResult = MutableLiveData<ResultState<BlacklistBean>>()

    fun deleteBlackList(userId: String) {
        request({
            apiService.removeFromBlacklist(
                userId
            )
        }, deleteResult)
    }

    fun getBlackList(cursor: String, limit: Int, showLoading: Boolean) {
        request({
            apiService.getBlacklistPage(
                cursor, limit
            )
        }, blacklistResult, showLoading)
    }
}
