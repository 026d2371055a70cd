/*
 * Clips this CoordinatorLayout to a rounded rectangle and decides, per event, whether its own
 * touch handling runs, based on where a nested search row sits on screen. On each event it walks
 * child 0 (an AppBarLayout) to its child 0 (a CollapsingToolbarLayout) to its child 0 (a
 * LinearLayout) and reads that row's top on screen. DOWN and MOVE events reach CoordinatorLayout's
 * handling only once one has landed at or below that top, which sets a latch. While the latch is
 * set, secondary pointer events also reach it, and UP and CANCEL reach it before clearing the
 * latch. Every other action clears the latch and reports the event unhandled.
 */
package com.galrodex.zaldador.widget.coordinatorLayout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class HomeCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs) {
    /**
     * Latch shared across one gesture: once true, DOWN and MOVE go to super even if the finger
     * later moves above the search row.
     */
    private var mIntercepting = false


    init {
        // Without clipToOutline the outline below would only shape shadows and would not clip the
        // children.
        clipToOutline = true
        outlineProvider = RoundOutlineProvider()
    }

    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius = ZHScreenUtils.dp2px(16f)
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { ev ->
            val location = intArrayOf(0, 0)
            if (childCount > 0) {
                val appBarLayout = getChildAt(0)
                var collapsingToolbarLayout: CollapsingToolbarLayout? = null
                if (appBarLayout is AppBarLayout) {
                    collapsingToolbarLayout = appBarLayout.getChildAt(0) as? CollapsingToolbarLayout
                }
                var searchLayout: LinearLayout? = null
                if (collapsingToolbarLayout != null) {
                    searchLayout = collapsingToolbarLayout.getChildAt(0) as? LinearLayout
                }
                if (searchLayout != null) {
                    // If any link in the chain is missing, location stays 0, so every event with
                    // rawY at or above 0 passes the check.
                    searchLayout.getLocationOnScreen(location)
                }
                val offsetUp = location[1]

                DkLogUtils.log("HomeCoordinatorLayout_onTouchEvent:  action = ${ev.action}    ev.y =${ev.y}        ev.rawY = ${ev.rawY}")

                // 只有触摸点位于搜索栏顶部及以下时才交给父类处理
                when (ev.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        // Example: with the search row top at 300 px, a move at rawY 250 is
                        // dropped unless the latch is already set, while one at 320 sets it.
                        if (ev.rawY >= offsetUp) {
                            mIntercepting = true
                        }

                        return if (mIntercepting) {
                            super.onTouchEvent(ev)
                        } else {
                            false
                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        if (ev.rawY >= offsetUp) {
                            mIntercepting = true
                        }
                        return if (mIntercepting) {
                            super.onTouchEvent(ev)
                        } else {
                            false
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                        return if (mIntercepting) {
                            super.onTouchEvent(ev)
                        } else {
                            false
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // UP and CANCEL reach super only while latched; the latch is then reset
                        // for the next gesture.
                        val handled = mIntercepting && super.onTouchEvent(ev)
                        //恢复监听
                        mIntercepting = false
                        return handled
                    }
                    else ->{
                        mIntercepting = false
                    }
                }
                return false
            }

        }
        return false
    }
}
