/*
 * Holds the state every ad manager shares: listeners notified in registration order, the SDK ad
 * object, its placement, owning activity and circle id.
 */
package com.galrodex.zaldador.ad

import android.app.Activity

abstract class BaseAdManager<T> {
    val callbacks = mutableListOf<IAdLoadCallback>()
    var bizReport: ((Int, String, Int) -> Unit)? = null
    var placementId: String = ""
    var activity: Activity? = null
    var circleId: String? = null
    var ad: T? = null

    fun addCallback(callback: IAdLoadCallback) {
        callbacks += callback
    }

    fun removeCallback(callback: IAdLoadCallback) {
        callbacks -= callback
    }

    companion object
}
