/*
 * Keeps an optional back-press callback in step with a lifecycle, enabled while resumed, disabled
 * while paused and removed on destroy.
 */
package com.galrodex.zaldador.common

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Navigation back key interceptor processor
 *
 */
class NavBackInterceptHandler : DefaultLifecycleObserver {
    /**
     * Assign this before the events it should follow; while it is null, each override only calls
     * its super method.
     */
    var callback: OnBackPressedCallback? = null

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        callback?.let {
            it.isEnabled = false
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        callback?.let {
            it.isEnabled = true
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregister onBackPressedCallback when the lifecycle is destroyed
        callback?.let {
            it.remove()
        }
    }

}
