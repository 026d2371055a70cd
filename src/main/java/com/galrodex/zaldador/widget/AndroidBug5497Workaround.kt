/*
 * Attach builds one instance that registers a global layout listener on the content view's first
 * child, so the child must exist, i.e. attach after the content is set. On each layout pass, the
 * listener compares the visible frame's bottom with the last value seen. When it has changed, the
 * listener sets the child's height to the visible part, or back to match parent, and asks for a
 * new layout.
 */
package com.galrodex.zaldador.widget

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Makes a full-screen (or translucent status bar) activity's content shrink above the soft keyboard,
 * which adjustResize alone does not do there: the content view's height follows the visible frame.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val childOfContent: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private val frameLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
    private var usableHeightPrevious = 0

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val r = Rect()
        childOfContent.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom
        // Returning early on an unchanged bottom stops the requestLayout below from setting off
        // endless resizes.
        if (usableHeightNow == usableHeightPrevious) return
        val usableHeightSansKeyboard = childOfContent.rootView.height
        val heightDifference = usableHeightSansKeyboard - usableHeightNow
        // A quarter of the root height tells a keyboard from system bars: with a root of 2000 and
        // a bottom of 1200, the gap of 800 is above 500, so the height becomes 1200, while a gap
        // of 100 gives match parent.
        frameLayoutParams.height = if (heightDifference > usableHeightSansKeyboard / 4) {
            usableHeightSansKeyboard - heightDifference
        } else {
            FrameLayout.LayoutParams.MATCH_PARENT
        }
        childOfContent.requestLayout()
        usableHeightPrevious = usableHeightNow
    }

    companion object {
        @JvmStatic
        fun attach(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
