package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.IMResultBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** Phone login: the SMS code, the login with phone and code, then the IM user sig. */
class LoginViewModel : BaseViewModel() {

    /** The code was sent. */
    val issOK = MutableLiveData<ResultState<Void?>>()

    val loginResult = MutableLiveData<ResultState<LoginBean>>()

    val userSigResult = MutableLiveData<ResultState<IMResultBean>>()

    /** GET /user/v1/login/verify/code */
    fun sendCode(phone: String) {
        request({ apiService().sendVerifyCode(phone) }, issOK)
    }

    /** POST /user/v1/login/verify/mobile: the token and whether the account existed (is_login). */
    fun login(phone: String, code: String) {
        request({ apiService().verifyMobileLogin(mutableMapOf("phone" to phone, "code" to code)) }, loginResult, true)
    }

    /** GET /user/v1/im/user_sig, with the token just stored. */
    fun getUserSig() {
        request({ apiService().getImUserSig() }, userSigResult)
    }
}
