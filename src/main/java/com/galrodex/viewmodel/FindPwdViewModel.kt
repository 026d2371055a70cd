/*
 * Holds the state for finding and changing a password. Each action method wraps one apiService
 * call in the shared request helper, which hands the outcome to the ResultState LiveData paired
 * with that call for the screen to observe. The phone and verifyCode fields are observable strings
 * that hold the bound form input.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.VerifyCodeBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.callback.databind.StringObservableField
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

/**
 * @des:找回密码
 */
class FindPwdViewModel : BaseViewModel() {
    val phone = StringObservableField()
    val verifyCode = StringObservableField()
    val password = MutableLiveData<ResultState<Void>>()

    val codeResult = MutableLiveData<ResultState<Void?>>()

    val verifyResult = MutableLiveData<ResultState<VerifyCodeBean>>()

    val resetResult = MutableLiveData<ResultState<Void>>()

    val modifyResult = MutableLiveData<ResultState<Void>>()

    fun getCode(phone:String){
        request({apiService().sendVerifyCode(phone)}, codeResult, false, "")
    }

    fun modifyPassword(passwd:String){
        request({apiService().updatePassword(passwd)}, modifyResult, false, "")
    }

    fun resetPassword(phone:String,
                      passwd:String,
                      sign:String){
        request({
            apiService().resetPassword(phone,passwd,sign)
        },resetResult, false, "")
    }

    fun verifyCode(phone: String,code:String){
        // The code is sent with a fixed extra argument of 1, and the result carries a
        // VerifyCodeBean body where the other calls return no body.
        request({apiService().verifyCode(phone,code,1)}, verifyResult, false, "")
    }
}
