/*
 * LoadSir state callback whose view is the layout_error layout.
 */
package com.galrodex.zaldador.widget.loadCallBack

import com.galrodex.zaldador.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
