package com.galrodex.mvvm.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.network.BaseResponse
import com.galrodex.mvvm.network.ExceptionHandle
import com.galrodex.mvvm.state.ResultState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] (one server call) in the ViewModel's scope and posts its outcome to [resultState]:
 * Success with the data when the server answers success, Error with the server's code, message
 * and key when it answers an error code, and Error with the mapped failure when the call throws
 * (no connection, timeout, unreadable answer). With [isShowDialog] it first posts Loading and
 * asks the screen for the loading dialog, which is dismissed when the call ends.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) {
        resultState.value = ResultState.Loading(loadingMessage)
        loadingChange.showDialog.value = loadingMessage
    }
    val state = try {
        val response = block()
        if (response.isSuccess()) ResultState.Success(response.getResponseData())
        else ResultState.Error(
            AppException(response.getResponseCode(), response.getResponseMsg(), response.getResponseKey())
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ResultState.Error(ExceptionHandle.handleException(e))
    } finally {
        if (isShowDialog) loadingChange.dismissDialog.value = true
    }
    resultState.value = state
}

/** The same as [request]; some ViewModels call it under this name. */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = request(block, resultState, isShowDialog, loadingMessage)

private fun <T> dispatch(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)?
) {
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke()
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}

/** Takes a request's outcome apart on a screen: the success branch gets the data, the error branch the AppException. */
fun <T> Activity.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(resultState, onSuccess, onError, onLoading)

fun <T> Fragment.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(resultState, onSuccess, onError, onLoading)
