package com.galrodex.mvvm.network

/**
 * The envelope every server answer comes in. request() unwraps it: a success hands the data on,
 * anything else becomes an AppException with the server's code, message and error key.
 */
abstract class BaseResponse<T> {
    abstract fun isSuccess(): Boolean
    abstract fun getResponseData(): T
    abstract fun getResponseCode(): Int
    abstract fun getResponseMsg(): String
    open fun getResponseKey(): String? = null
}
