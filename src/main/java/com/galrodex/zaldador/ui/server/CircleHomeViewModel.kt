package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.TrackPointListBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/**
 * The server ("zone") home shared by the circle tab's panels: the loaded home page, and the
 * current one ([zoneHomeData]) that the circle fragment sets from it; the red dots of the home's
 * functions, and clearing one once it was seen.
 */
class CircleHomeViewModel : BaseViewModel() {

    val zoneHomeResult: MutableLiveData<ResultState<CircleV3>>? = MutableLiveData()
    val zoneHomeData: MutableLiveData<CircleV3>? = MutableLiveData()
    val trackPointResult = MutableLiveData<ResultState<TrackPointListBean>>()
    val clearRedDotResult = MutableLiveData<ResultState<Void>>()

    /** GET /server/v1/page_tab */
    fun loadZoneHome(serverId: String) {
        zoneHomeResult?.let { request({ apiService().getServerHomePage(serverId) }, it) }
    }

    /** GET /circle/v1/track_point: the red dots of these function types (comma-separated). */
    fun loadTrackPoints(types: String, serverId: String) {
        request({ apiService().getTrackPoints(types, serverId) }, trackPointResult)
    }

    /** PUT /circle/v1/red_dot: the red dot of a home function was seen. */
    fun clearRedDot(redDotId: String, serverId: String) {
        request({ apiService().updateRedDot(FUNCTION_RED_DOT, redDotId, serverId) }, clearRedDotResult)
    }

    companion object {
        const val FUNCTION_RED_DOT = "function"
    }
}
