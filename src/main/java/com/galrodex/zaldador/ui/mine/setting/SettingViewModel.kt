/*
 * cancelAccount runs closeAccount through request and posts the outcome to the LiveData that
 * resultState() hands to the screen to observe.
 */
package com.galrodex.zaldador.ui.mine.setting

import androidx.lifecycle.MutableLiveData
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

/** Cancelling (erasing) the account: POST /user/v1/erase/account. */
class SettingViewModel : BaseViewModel() {

    private val resultState = MutableLiveData<ResultState<Void>>()

    fun resultState() = resultState

    fun cancelAccount() {
        request({ closeAccount() }, resultState, true)
    }
}
