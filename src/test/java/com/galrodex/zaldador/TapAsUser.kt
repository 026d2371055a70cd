package com.galrodex.zaldador

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps a view as a user's finger does: a touch down and up at its centre, sent through its window's
 * root, so that the view (or the container around it that takes the click) gets it only where it is
 * shown with a size.
 */
fun tapAsUser(view: View) {
    val (x, y) = touchAt(view, 0.5f)
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Long-presses a view as a finger does: a touch at its centre held past the long-press time, then up. */
fun longPressAsUser(view: View) {
    val (x, y) = touchAt(view, 0.5f)
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Swipes across a view as a finger does: a touch down at a quarter of its width, ten moves of a tenth
 * of dx each, one frame apart, and up, sent through its window's root.
 */
fun swipeAsUser(view: View, dx: Float) {
    val (x, y) = touchAt(view, 0.25f)
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    for (i in 1..10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0))
    }
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Where a finger touches the view in its window: at this fraction of its width, half its height; it must be shown with a size. */
private fun touchAt(view: View, across: Float): Pair<Float, Float> {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("not shown with a size: $view", view.isShown && view.width > 0 && view.height > 0)
    val at = IntArray(2)
    view.getLocationInWindow(at)
    return Pair(at[0] + view.width * across, at[1] + view.height / 2f)
}
