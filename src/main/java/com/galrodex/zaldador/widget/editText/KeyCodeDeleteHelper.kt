package com.galrodex.zaldador.widget.editText

import android.text.Selection
import android.text.Spannable
import android.text.style.URLSpan

/** Deleting backwards into a link deletes it as one block: the first press selects the whole link. */
object KeyCodeDeleteHelper {
    /** Returns true when the press was used to select a link (the key is then consumed). */
    @JvmStatic
    fun onDelDown(text: Spannable): Boolean {
        val selectionStart = Selection.getSelectionStart(text)
        val selectionEnd = Selection.getSelectionEnd(text)
        if (selectionStart != selectionEnd) return false
        val span = text.getSpans(selectionStart, selectionEnd, URLSpan::class.java)
            .firstOrNull { text.getSpanEnd(it) == selectionStart } ?: return false
        Selection.setSelection(text, text.getSpanStart(span), text.getSpanEnd(span))
        return true
    }
}
