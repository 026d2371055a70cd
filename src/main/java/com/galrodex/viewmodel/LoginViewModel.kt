package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.IMResultBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.RandomNicknameBean
import com.galrodex.model.bean.RecommendAvatarBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.CacheUtil

/**
 * Phone login: the SMS code, the login with phone and code, then the IM user sig; a WeChat or QQ
 * login binds a phone; a new account's profile gets a random nickname and the recommended avatars.
 */
class LoginViewModel : BaseViewModel() {

    /** The code was sent. */
    val issOK = MutableLiveData<ResultState<Void?>>()

    val loginResult = MutableLiveData<ResultState<LoginBean>>()

    val userSigResult = MutableLiveData<ResultState<IMResultBean>>()

    /** The login of a WeChat or QQ account once its phone is bound. */
    val thirdLoginInfo = MutableLiveData<ResultState<LoginBean>>()

    val randomNicknameResult = MutableLiveData<ResultState<RandomNicknameBean>>()

    val registerAvatarsResult = MutableLiveData<ResultState<RecommendAvatarBean>>()

    /** GET /user/v1/login/verify/code */
    fun sendCode(phone: String) {
        request({ apiService().sendVerifyCode(phone) }, issOK)
    }

    /** POST /user/v1/login/verify/mobile: the token and whether the account existed (is_login). */
    fun login(phone: String, code: String) {
        request({ apiService().verifyMobileLogin(mutableMapOf("phone" to phone, "code" to code)) }, loginResult, true)
    }

    /** POST /user/v1/login/bind/mobile: the phone and its code, with the platform's open id. */
    fun bindPhone(phone: String, code: String, openId: String, platform: String) {
        request({
            apiService().bindMobile(mutableMapOf("phone" to phone, "code" to code, "open_id" to openId, "platform" to platform))
        }, thirdLoginInfo, true)
    }

    /** GET /user/v1/im/user_sig, with the token just stored. */
    fun getUserSig() {
        request({ apiService().getImUserSig() }, userSigResult)
    }

    /** GET /user/v1/random_nickname */
    fun getRandomNickname() {
        request({ apiService().getRandomNickname(CacheUtil.getToken()) }, randomNicknameResult)
    }

    /** GET /user/v1/get_register_avatars */
    fun getRegisterAvatars() {
        request({ apiService().getRegisterAvatars() }, registerAvatarsResult)
    }
}
