/*
 * Decides per gesture whether the refresh layout may take the touch stream. A drag that first
 * moves farther sideways than the touch slop, and farther sideways than up or down, is marked
 * horizontal and left to the children until UP or CANCEL. Every other event goes to
 * SwipeRefreshLayout's own interception.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/** Pull-to-refresh that lets horizontal drags (pagers, carousels inside it) through. */
class VerticalSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var horizontal = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> { startX = ev.x; startY = ev.y; horizontal = false }
            MotionEvent.ACTION_MOVE -> {
                if (horizontal) return false
                val dx = abs(ev.x - startX)
                // Example with a slop of 8: moving 20 right and 5 down marks the gesture
                // horizontal, while moving 20 right and 30 down falls through to super.
                if (dx > touchSlop && dx > abs(ev.y - startY)) { horizontal = true; return false }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> horizontal = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
