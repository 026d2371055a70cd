/*
 * Turns touch events on a view into horizontal drag callbacks: a press records the start x, each
 * move reports the offset from that start, and lift or cancel reports the last offset. Every event
 * is consumed.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.view.MotionEvent
import android.view.View

class HorizontalDragListener(private var callback: OnHorizontalDragCallback? = null) :
    View.OnTouchListener {

    private var startX = 0.0f
    private var lastX = 0.0f
    private var deltaX = 0.0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                startX = lastX
                // Reset so a tap with no move ends with an offset of zero, not the previous
                // gesture's offset.
                deltaX = 0.0f
                callback?.onDragStart()
            }

            MotionEvent.ACTION_MOVE -> {
                lastX = event.x
                deltaX = lastX - startX
                callback?.onDrag(deltaX)
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                callback?.onDragEnd(deltaX)
            }
        }
        return true
    }

    interface OnHorizontalDragCallback {
        fun onDragStart()

        fun onDrag(delta: Float)

        fun onDragEnd(delta: Float)
    }
}
