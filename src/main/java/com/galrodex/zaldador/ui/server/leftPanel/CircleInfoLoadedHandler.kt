/*
 * Caches a loaded circle's privilege, highest order and max identity group sort in GApp's maps
 * keyed by circle id, then binds the circle to the fragment after the load delay on the main
 * looper.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.galrodex.zaldador.GApp
import com.galrodex.model.bean.CircleV3

internal class CircleInfoLoadedHandler(private val fragment: CircleContentFragment) : (CircleV3) -> Unit {
    override fun invoke(it: CircleV3) {
        onCircleLoaded(it)
    }

    private fun onCircleLoaded(it: CircleV3) {
        GApp.getCirclePrivilegeMap().put(it.id, it.privilege)
        GApp.getCircleHighestOrderMap().put(it.id, it.highest_order)
        GApp.getCircleIdentityGroupSortMap().put(it.id, it.max_identity_group_sort)
        // A null or empty fragment circle id accepts any circle; a different non-empty id skips
        // the view, though the maps above were already updated.
        if (!fragment.getCircleId().isNullOrEmpty() && fragment.getCircleId() != it.id) {
            return
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            onCircleReady(fragment, it)
        }, fragment.getLoadDelay())
    }

    companion object {
        fun onCircleReady(fragment: CircleContentFragment, circle: CircleV3) {
            fragment.hideLoading()
            fragment.initCircleView()
            fragment.bindCircle(circle)
        }
    }
}
