package com.galrodex.zaldador.util

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Measures the soft keyboard's height for a screen: an invisible, zero-width popup that resizes
 * with the keyboard sits over the activity, and each layout of it compares the visible frame with
 * the screen height. The listener hears every change (0 when the keyboard is hidden).
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    private var listener: HeightListener? = null
    private var lastHeight = -1
    private val popupView = View(activity)
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        popupView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setHeightListener(listener: HeightListener?) {
        this.listener = listener
    }

    /** Shows the popup once the activity's window can host it. */
    fun start() {
        val parent = activity.window.decorView
        parent.post {
            if (!isShowing && parent.windowToken != null && !activity.isFinishing) {
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }

    /** Stops listening; dismiss() then removes the popup. */
    fun close() {
        listener = null
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        dismiss()
    }

    private fun measure() {
        val frame = Rect()
        popupView.getWindowVisibleDisplayFrame(frame)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        val keyboardHeight = (screenHeight - frame.bottom).coerceAtLeast(0)
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight
            listener?.onHeightChanged(keyboardHeight)
        }
    }
}
