package com.galrodex.mvvm.state

import com.galrodex.mvvm.network.AppException

/**
 * What a request has reached: still loading (when the caller asked for a loading dialog), a
 * success carrying the server's data, or an error carrying the mapped AppException. ViewModels post
 * it into MutableLiveData and screens take it apart with parseState.
 */
sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
