package com.galrodex.mvvm.network

/**
 * A failed request: the server's error code and message (with its error key, see
 * ServiceErrorReason), or a local failure mapped by ExceptionHandle. Screens read the same values
 * under several names.
 */
class AppException(
    val errCode: Int,
    @JvmField val errorMsg: String,
    val errorKey: String? = null,
    cause: Throwable? = null
) : Exception(errorMsg, cause) {
    val errorCode: Int get() = errCode
    val code: Int get() = errCode
    val errorMessage: String get() = errorMsg
    val msg: String get() = errorMsg
    val appErrorMessage: String get() = errorMsg
    val errorType: String? get() = errorKey

    fun getErrorMsg(): String = errorMsg
}
