package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.ChangeAccountBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.callback.databind.StringObservableField
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** The Mine area: the user's profile, switching to another logged-in account, and app feedback. */
class MineViewModel : BaseViewModel() {

    /** The feedback text, bound two-way to the feedback screen's input. */
    val feedbackContent = StringObservableField()
    val feedbackType = StringObservableField()

    val feedbackResult = MutableLiveData<ResultState<Void>>()
    val changeAccountResult: MutableLiveData<ResultState<ChangeAccountBean>>? = MutableLiveData()
    private val userInfoResult = MutableLiveData<ResultState<UserInfoBean>>()

    fun userInfoResult() = userInfoResult

    /** Feedback can be sent once it has some visible text. */
    fun isFeedbackValid(content: String?) = !content.isNullOrBlank()

    /** POST /user/v1/app_feedback */
    fun submitFeedback(content: String, contact: String) {
        request({ apiService().submitAppFeedback(content, contact) }, feedbackResult, true)
    }

    /** GET /user/v1/base_info */
    fun fetchUserInfo() {
        request({ apiService().getUserBaseInfo() }, userInfoResult)
    }

    /** POST /user/v1/exchange_account with the other account's token. */
    fun changeAccount(token: String?) {
        changeAccountResult?.let { request({ apiService().exchangeAccount(token ?: "") }, it, true) }
    }
}
