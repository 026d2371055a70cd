package com.galrodex.mvvm.network

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.ParseException

/** Codes and messages of the failures that happen before a server answer can be read. */
enum class Error(val code: Int, val message: String) {
    UNKNOWN(1000, "请求失败，请稍后再试"),
    PARSE_ERROR(1001, "解析错误，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试"),
}

object ExceptionHandle {
    /** Maps what a request threw to the AppException that reaches the screen's error branch. */
    fun handleException(e: Throwable): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), Error.NETWORK_ERROR.message, null, e)
        is JsonParseException, is JSONException, is ParseException, is IllegalStateException ->
            AppException(Error.PARSE_ERROR.code, Error.PARSE_ERROR.message, null, e)
        is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR.code, Error.TIMEOUT_ERROR.message, null, e)
        is IOException -> AppException(Error.NETWORK_ERROR.code, Error.NETWORK_ERROR.message, null, e)
        else -> AppException(Error.UNKNOWN.code, Error.UNKNOWN.message, null, e)
    }
}
