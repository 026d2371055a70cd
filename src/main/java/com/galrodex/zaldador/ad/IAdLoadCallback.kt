/*
 * Events that a manager forwards to each registered listener about loading and display.
 */
package com.galrodex.zaldador.ad

import com.windmill.sdk.WindMillError

/**
 * 加载回调
 */
interface IAdLoadCallback {
    fun onAdClose()
    fun onAdShow()
    fun onAdLoadSuccess()
    fun onAdLoadError(error: WindMillError?)
    fun onAdPlayError()
}
