package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.CacheUtil
import kotlinx.coroutines.launch

/**
 * App-wide requests of the start: the visitor token for users who are not logged in. The result
 * is shared by every instance, so the home shell sees a visitor login made on the welcome screen.
 */
class ApplicationViewModel : BaseViewModel() {

    val visitorLoginSucResult: MutableLiveData<Boolean>? get() = visitorLoginSuc

    /** GET /user/v1/generate_visitor_token; the token is stored and sent while there is no login token. */
    fun visitorLogin() {
        viewModelScope.launch {
            val response = runCatching { apiService().getVisitorToken() }.getOrNull()
            val token = if (response?.isSuccess() == true) response.getResponseData()?.token else null
            if (!token.isNullOrEmpty()) CacheUtil.setVisitorToken(token)
            visitorLoginSuc.value = !token.isNullOrEmpty()
        }
    }

    companion object {
        private val visitorLoginSuc = MutableLiveData<Boolean>()
    }
}
