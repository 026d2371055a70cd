/*
 * getInstance returns one shared listener, which callers set on any number of text views. At press
 * it records the clickable span under the finger in pressedSpan, and at release it clicks that
 * span only if the finger is still over the same span. While a span is pressed, each event is
 * consumed. Touches that start off a span return false and go on to the view's own handling.
 */
package com.galrodex.zaldador.widget

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listener for a text view whose text holds clickable spans (links, topics, @names): a tap on
 * a span clicks it and is consumed; touches elsewhere go on to the view itself (its own click).
 */
class LinkTouchMovementMethod private constructor() : View.OnTouchListener {
    private var pressedSpan: ClickableSpan? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // For a non-text view or unstyled text, the listener returns false and leaves the touch
        // alone.
        val textView = v as? TextView ?: return false
        val text = textView.text as? Spanned ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = spanAt(textView, text, event)
                // Returning true at press claims the rest of the gesture, so the move and up
                // events come here too.
                return pressedSpan != null
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                pressedSpan = null
                // A release over another span or over plain text clicks nothing.
                if (span != null && span == spanAt(textView, text, event)) {
                    span.onClick(textView)
                    return true
                }
                // Still consumed when the press was on a span, so dragging off a link does not
                // fall through to the view's click.
                return span != null
            }
            MotionEvent.ACTION_CANCEL -> {
                val consumed = pressedSpan != null
                pressedSpan = null
                return consumed
            }
            else -> return pressedSpan != null
        }
    }

    private fun spanAt(textView: TextView, text: Spanned, event: MotionEvent): ClickableSpan? {
        val layout = textView.layout ?: return null
        // Moves the touch point into the layout's coordinates by taking off the padding and adding
        // the scroll offset.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        // A tap in the empty space past a line's last character finds no span, even when the line
        // ends in a link.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // Where spans overlap, the first one returned wins.
        return text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    companion object {
        /**
         * Created on the first getInstance call and reused from then on.
         */
        private val shared by lazy { LinkTouchMovementMethod() }

        @JvmStatic
        fun getInstance(): LinkTouchMovementMethod = shared
    }
}
