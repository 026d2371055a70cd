package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.CircleV3
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/**
 * The server ("zone") home shared by the circle tab's panels: the loaded home page, and the
 * current one ([zoneHomeData]) that the circle fragment sets from it.
 */
class CircleHomeViewModel : BaseViewModel() {

    val zoneHomeResult: MutableLiveData<ResultState<CircleV3>>? = MutableLiveData()
    val zoneHomeData: MutableLiveData<CircleV3>? = MutableLiveData()

    /** GET /server/v1/page_tab */
    fun loadZoneHome(serverId: String) {
        zoneHomeResult?.let { request({ apiService().getServerHomePage(serverId) }, it) }
    }
}
