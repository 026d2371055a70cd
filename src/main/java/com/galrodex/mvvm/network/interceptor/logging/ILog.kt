package com.galrodex.mvvm.network.interceptor.logging

/** Told the url and HTTP status code of every answer that LogInterceptor sees. */
fun interface ILog {
    fun log(url: String, code: Int)
}
