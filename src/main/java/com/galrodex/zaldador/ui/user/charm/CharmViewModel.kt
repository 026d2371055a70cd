/*
 * Holds the charm ranking state: getCharmRanks asks apiService.getCharmTop for the top 50 unless
 * given another topN, and request posts each ResultState to charmRanks.
 */
package com.galrodex.zaldador.ui.user.charm

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.CharmBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class CharmViewModel : BaseViewModel() {
    var charmRanks = MutableLiveData<ResultState<CharmBean>>()

    fun getCharmRanks(topN: Number? = 50) {
        request({
            apiService.getCharmTop(topN)
        }, charmRanks)
    }
}
