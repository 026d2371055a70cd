/*
 * Holds the state every ad manager shares: listeners notified in registration order, the SDK ad
 * object, its placement, owning activity and circle id.
 */
package com.galrodex.zaldador.ad

import android.app.Activity
import com.windmill.sdk.models.AdInfo

abstract class BaseAdManager<T> {
    val callbacks = mutableListOf<IAdLoadCallback>()
    var bizReport: ((Int, String, Int) -> Unit)? = null
    var placementId: String = ""
    var activity: Activity? = null
    var circleId: String? = null
    var ad: T? = null
    /** Told of each ad that starts to play, to set the SDK's custom map for the next one. */
    @JvmField var customMapListener: ((AdInfo) -> Unit)? = null

    fun setCustomMapListener(listener: (AdInfo) -> Unit) {
        customMapListener = listener
    }

    fun addCallback(callback: IAdLoadCallback) {
        callbacks += callback
    }

    fun removeCallback(callback: IAdLoadCallback) {
        callbacks -= callback
    }

    companion object
}
