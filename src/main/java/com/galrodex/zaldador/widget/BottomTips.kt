/*
 * Builds a small red rounded badge in code, hidden at first, with layout params for a FrameLayout
 * parent that put it at the top centre, nudged right and down. The caller adds it over a
 * navigation item and drives it only through showCount. showCount switches between a pill that
 * fits the text and an empty dot.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galrodex.zaldador.R

/** The unread badge on a bottom navigation item: a count, or a plain dot. */
class BottomTips(context: Context) : AppCompatTextView(context) {
    /**
     * Turns the dp sizes below into pixels; at density 3, for example, 16dp is 48px.
     */
    private val density = resources.displayMetrics.density

    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A radius of 8dp is half the 16dp minimum height, so a one-digit pill and the 8dp dot
            // come out round.
            cornerRadius = 8 * density
            setColor(ContextCompat.getColor(context, R.color.red_ff5a5a))
        }
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        ).apply {
            leftMargin = (14 * density).toInt()
            topMargin = (4 * density).toInt()
        }
        // Stays gone until showCount gets a count above zero.
        visibility = GONE
    }

    /** Hidden when count is 0 or less; else the count (99+ above 99) when showNumber, or a dot. */
    fun showCount(count: Int, showNumber: Boolean) {
        if (count <= 0) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        if (showNumber) {
            // Caps the text at three characters: 150 shows "99+", 5 shows "5".
            text = if (count > 99) "99+" else count.toString()
            minWidth = (16 * density).toInt()
            minHeight = (16 * density).toInt()
            setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
        } else {
            // Dot mode clears the text and padding so that only the 8dp minimum size remains.
            text = ""
            minWidth = (8 * density).toInt()
            minHeight = (8 * density).toInt()
            setPadding(0, 0, 0, 0)
        }
    }
}
