/*
 * A CoordinatorLayout that passes a touch to its default handling only once the touch reaches the
 * screen height where the second child of its first child begins, when that first child is an
 * AppBarLayout. The cutoff is read again from screen coordinates on each event. A flag carried
 * between events keeps down and move events going to the default handling once they have crossed
 * the cutoff.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.galrodex.mvvm.util.DkLogUtils
import com.google.android.material.appbar.AppBarLayout

class HomeCoordinatorLayout : CoordinatorLayout {
    /**
     * Set when a down or move lands at or below the cutoff, and cleared by an up or by any action
     * other than down and move. A gesture that starts above the line is therefore handled from the
     * first move that reaches it.
     */
    private var intercepting = false


    constructor(context: Context) : this(context, null) 

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Handles a touch only when it lies at or below the top of the app bar's second child.
     * @param event The touch event
     * @return True if the touch event was handled, otherwise False
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        // Stays 0,0 when there is no AppBarLayout with a second child, so the cutoff is 0 and any
        // non-negative rawY passes.
        val touchableRect = arrayOf(0, 0).toIntArray()
        if (childCount > 0) {
            val firstChild = getChildAt(0)
            if (firstChild is AppBarLayout) {
                if (firstChild.childCount > 1) {
                    firstChild.getChildAt(1)?.run {
                        getLocationOnScreen(touchableRect)
                    }
                }
            }
            DkLogUtils.log("HomeCoordinatorLayout_onTouchEvent:  action = ${event.action}" +
                    "    ev.y =${event.y}        ev.rawY = ${event.rawY}")
            // Example: with the second child's top at screen y 300, a down at rawY 280 is not
            // handled, while one at 300 is.
            val top = touchableRect[1]
            return when (event.action) {
                MotionEvent.ACTION_UP -> {
                    intercepting = false;
                    false
                }
                MotionEvent.ACTION_DOWN -> {
                    if (event.rawY >= top) {//判断y轴点击位置是否小于顶部 小于就拦截
                        intercepting = true
                    }
                    if (intercepting) super.onTouchEvent(event) else false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (event.rawY >= top) {//判断y轴点击位置是否小于顶部 小于就拦截
                        intercepting = true
                    }
                    if (intercepting) super.onTouchEvent(event) else false
                }
                else -> {
                    intercepting = false
                    false
                }
            }

        }
        // With no children, no event is handled.
        return false
    }
}
