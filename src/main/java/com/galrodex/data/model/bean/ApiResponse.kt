package com.galrodex.data.model.bean

import com.galrodex.mvvm.network.BaseResponse

/**
 * The backend's answer envelope: code 200 is success and carries data; any other code is an error
 * whose msg the screen shows and whose reason (see ServiceErrorReason) a screen may branch on.
 */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T, val reason: String? = null) :
    BaseResponse<T>() {
    override fun isSuccess() = code == 200
    override fun getResponseData() = data
    override fun getResponseCode() = code
    override fun getResponseMsg() = msg ?: ""
    override fun getResponseKey() = reason
}
