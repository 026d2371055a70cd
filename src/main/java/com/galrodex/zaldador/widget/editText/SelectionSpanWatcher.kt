package com.galrodex.zaldador.widget.editText

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.NoCopySpan
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Keeps the cursor and selection out of the inside of spans of the given kind (a link in the text
 * is one block): an end that moves into such a span is moved to the span's nearer edge.
 */
class SelectionSpanWatcher<T : Any>(private val kClass: KClass<T>) : SpanWatcher, NoCopySpan {
    private var selStart = 0
    private var selEnd = 0

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what === Selection.SELECTION_END && selEnd != nstart) {
            selEnd = nstart
            text.getSpans(nstart, nend, kClass.java).firstOrNull()?.let {
                val spanStart = text.getSpanStart(it)
                val spanEnd = text.getSpanEnd(it)
                if (nstart in (spanStart + 1) until spanEnd) {
                    val index = if (abs(selEnd - spanEnd) > abs(selEnd - spanStart)) spanStart else spanEnd
                    Selection.setSelection(text, Selection.getSelectionStart(text), index)
                }
            }
        }
        if (what === Selection.SELECTION_START && selStart != nstart) {
            selStart = nstart
            text.getSpans(nstart, nend, kClass.java).firstOrNull()?.let {
                val spanStart = text.getSpanStart(it)
                val spanEnd = text.getSpanEnd(it)
                if (nstart in (spanStart + 1) until spanEnd) {
                    val index = if (abs(selStart - spanEnd) > abs(selStart - spanStart)) spanStart else spanEnd
                    Selection.setSelection(text, index, Selection.getSelectionEnd(text))
                }
            }
        }
    }

    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {}
}
