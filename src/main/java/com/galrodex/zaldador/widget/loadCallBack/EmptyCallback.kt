/*
 * LoadSir state callback whose view is the layout_empty layout.
 */
package com.galrodex.zaldador.widget.loadCallBack

import com.galrodex.zaldador.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
