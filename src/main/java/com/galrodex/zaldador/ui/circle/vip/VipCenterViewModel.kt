/*
 * Loads VIP center data and claims VIP gifts through the API service. Each call runs through
 * request and posts its ResultState into its own LiveData for the screen to watch.
 */
package com.galrodex.zaldador.ui.circle.vip

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.GameVipGiftResult
import com.galrodex.model.bean.VipCenterBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class VipCenterViewModel : BaseViewModel() {

    val vipCenterLiveData = MutableLiveData<ResultState<VipCenterBean>>()

    val gameVipGiftLiveData = MutableLiveData<ResultState<GameVipGiftResult>>()

    /**
     * Fetches the VIP center for the given circle and posts the result to vipCenterLiveData.
     */
    fun getGameVip(circle_id: String) {
        request({
            apiService().getGameVipCenter(circle_id)
        }, vipCenterLiveData, false, "")
    }

    /**
     * Claims the gift for one VIP level and posts the result to gameVipGiftLiveData.
     */
    fun getGameVipGift(vip_level_id: String) {
        request({
            apiService().claimGameVipGift(vip_level_id)
        }, gameVipGiftLiveData, false, "")
    }

}
