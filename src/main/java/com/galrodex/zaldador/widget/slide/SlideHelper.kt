package com.galrodex.zaldador.widget.slide

/** Keeps at most one row of a list slid open: a row that starts sliding closes the open one. */
class SlideHelper {
    private var openLayout: SlideLayout? = null

    fun onSlideStart(layout: SlideLayout?) {
        if (openLayout != null && openLayout != layout) closeAll()
    }

    fun onStateChanged(layout: SlideLayout?, open: Boolean) {
        if (open) {
            if (openLayout != layout) closeAll()
            openLayout = layout
        } else if (openLayout == layout) {
            openLayout = null
        }
    }

    fun closeAll() {
        openLayout?.setOpenState(false, true)
        openLayout = null
    }
}
