package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.network.BaseResponse
import com.galrodex.mvvm.state.ResultState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Like request, but the screen gets [map] of the server's data (a part of it, or what the
 * ViewModel keeps of it); an error or loading state goes on as it is.
 */
fun <T, R> BaseViewModel.requestMap(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<R>>,
    isShowDialog: Boolean = false,
    map: (T) -> R
): Job = viewModelScope.launch {
    val answer = MutableLiveData<ResultState<T>>()
    val forward = Observer<ResultState<T>> { state ->
        @Suppress("UNCHECKED_CAST")
        if (state != null && state !is ResultState.Success && state !is ResultState.Error) {
            resultState.value = state as ResultState<R>
        }
    }
    answer.observeForever(forward)
    try {
        request(block, answer, isShowDialog).join()
    } finally {
        answer.removeObserver(forward)
    }
    resultState.value = when (val state = answer.value) {
        is ResultState.Success -> ResultState.Success(map(state.data))
        is ResultState.Error -> state
        else -> return@launch
    }
}
