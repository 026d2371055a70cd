package com.galrodex.zaldador.ui.channel

import android.view.View

/** Marks one of the link-type choices as picked; a group passes the state on to its children. */
fun View.setViewSelected(selected: Boolean) {
    isSelected = selected
}
