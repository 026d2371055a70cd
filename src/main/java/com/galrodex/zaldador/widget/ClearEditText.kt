/*
 * Reads the end compound drawable from the layout once and keeps it in clearIcon. On every focus
 * or text change, it puts that drawable into the end slot or takes it out. A touch released over
 * the region where the drawable sits empties the field, and the text watcher then hides the
 * drawable again.
 */
package com.galrodex.zaldador.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field with a clear button at its end (the end compound drawable given in the layout),
 * shown while the field has focus and text; tapping it empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Captured before the first updateClearIcon may remove it; if the layout sets no end drawable,
     * the field never shows a clear button.
     */
    private val clearIcon = compoundDrawablesRelative[2]

    init {
        updateClearIcon()
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        // Only the end slot changes; the start, top and bottom drawables stay as they are.
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Reads the current slot rather than clearIcon, so while the button is hidden, taps at the
        // end edit as usual.
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            // Consuming the release keeps the base text field from handling it after the clear.
            return true
        }
        return super.onTouchEvent(event)
    }
}
