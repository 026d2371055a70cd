package com.galrodex.zaldador

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Taps a view as a user's finger does: a touch down and up at its centre, sent through its window's
 * root, so that the view (or the container around it that takes the click) gets it only where it is
 * shown with a size.
 */
fun tapAsUser(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("not shown with a size: $view", view.isShown && view.width > 0 && view.height > 0)
    val at = IntArray(2)
    view.getLocationInWindow(at)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Swipes across a view as a finger does: a touch down at a quarter of its width, ten moves of a tenth
 * of dx each, one frame apart, and up, sent through its window's root.
 */
fun swipeAsUser(view: View, dx: Float) {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("not shown with a size: $view", view.isShown && view.width > 0 && view.height > 0)
    val at = IntArray(2)
    view.getLocationInWindow(at)
    val x = at[0] + view.width / 4f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    for (i in 1..10) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0))
    }
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
