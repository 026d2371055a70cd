/*
 * LoadSir loading state whose view is the layout_loading layout.
 */
package com.galrodex.zaldador.widget.loadCallBack

import android.content.Context
import android.view.View
import com.galrodex.zaldador.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading

    /**
     * Returning true makes LoadSir skip its reload listener, so a tap during loading does not
     * retry.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
