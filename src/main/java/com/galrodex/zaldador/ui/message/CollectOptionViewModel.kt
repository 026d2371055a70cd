/*
 * Passes the vote's fields straight to the API and reports only success or failure in
 * createResult, since the answer carries no body.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** Creating a vote (collection) in a group chat or small group: POST /server/v1/vote/send_vote. */
class CollectOptionViewModel : BaseViewModel() {
    private val createResult = MutableLiveData<ResultState<Void>>()

    fun createResult() = createResult

    fun createCollectOption(
        title: String, multiSelect: Boolean, endTime: String, options: ArrayList<String>,
        groupId: String?, smallGroupId: String?
    ) {
        // A null groupId is sent as ""; smallGroupId is passed as it is, null included.
        request({ apiService.sendVote(title, multiSelect, endTime, options, groupId ?: "", smallGroupId) }, createResult, true)
    }
}
