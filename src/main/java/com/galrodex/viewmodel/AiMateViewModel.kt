package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** The AI game partner: whether the user has one (GET /intelligence/v1/game_partner/status). */
class AiMateViewModel : BaseViewModel() {

    val getGamePartnerStatusResult = MutableLiveData<ResultState<Any>>()

    fun getGamePartnerStatus() {
        request({ apiService().getGamePartnerStatus() }, getGamePartnerStatusResult)
    }
}
