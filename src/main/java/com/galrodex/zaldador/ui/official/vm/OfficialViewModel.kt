package com.galrodex.zaldador.ui.official.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.ServerListWelfare
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** The official welfare list of a server, paged after the cursor ("" = the first page). */
class OfficialViewModel : BaseViewModel() {

    val welfareResult = MutableLiveData<ResultState<ServerListWelfare>>()

    /** GET /server/v1/welfare */
    fun loadWelfareList(serverId: String, cursor: String, limit: Int) {
        request({ apiService().getServerWelfare(serverId, cursor, limit) }, welfareResult)
    }
}
