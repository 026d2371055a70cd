/*
 * Each overload funnels into d or i, which call android.util.Log directly; the forms without a tag
 * use TAG.
 */
package com.galrodex.mvvm.util

import android.util.Log

/** Debug logging under one default tag. */
object DkLogUtils {
    private const val TAG = "DkLog"

    fun d(tag: String, msg: String) { Log.d(tag, msg) }
    fun d(msg: String) = d(TAG, msg)
    fun i(tag: String, msg: String) { Log.i(tag, msg) }
    fun i(msg: String) = i(TAG, msg)
    /**
     * log and debug are aliases of d, so they always write at debug level, never info.
     */
    fun log(tag: String, msg: String) = d(tag, msg)
    fun log(msg: String) = d(TAG, msg)
    fun debug(msg: String) = d(TAG, msg)
}
