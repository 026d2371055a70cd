package com.galrodex.zaldador.ui.message.face

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.FacePageBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

/**
 * Holds the load, delete and reload results that FaceManagerActivity observes.
 */
class FaceViewModel : BaseViewModel() {
    val reloadState = MutableLiveData<ResultState<Void>>()
    val favoriteStickers = MutableLiveData<ResultState<FacePageBean>>()
    val deleteState = MutableLiveData<ResultState<Void>>()

    /**
     * ids is a comma-separated list with no trailing comma, such as "7,3".
     */
    fun deleteFavoriteStickers(ids: String) {
        request({ apiService().deleteFavoriteStickers(ids) }, deleteState, true, "")
    }

    fun loadFavoriteStickers() {
        request({ apiService().getFavoriteStickers() }, favoriteStickers, false, "")
    }

}
