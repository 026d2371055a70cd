/*
 * Watches selection changes in the content editor to keep the caret out of link spans. It also
 * puts the caret at 0 when the text is empty.
 */
package com.galrodex.zaldador.ui.circle

import android.text.style.URLSpan
import com.galrodex.zaldador.widget.MyEditText
import com.galrodex.mvvm.util.DkLogUtils

class SelectionSectionListener internal constructor(private val editText: MyEditText, private val fragment: PublishDynamicFragment) :
    MyEditText.CustomSectionChangedListener {
    override fun onSectionChanged(selStart: Int, selEnd: Int) {
        DkLogUtils.i(
            "PublishDynamicActivity",
            "onCustomSectionChanged(selStart = $selStart    selEnd = $selEnd)"
        )
        val sText = editText.text
        if (sText == null) {
            return
        }
        try {
            // Keep the cursor from landing inside a link span
            if (selStart == selEnd && selStart != -1) {
                val urlSpans = sText.getSpans(
                    selStart,
                    selStart + 1, URLSpan::class.java
                )
                // A caret strictly inside a single URLSpan moves to its end; for example, a caret
                // at 8 in a span from 5 to 12 jumps to 12. A caret at the span start stays where
                // it is.
                if (urlSpans.size == 1 && selStart > sText.getSpanStart(urlSpans[0])) {
                    fragment.binding.contentEditText.setSelection(sText.getSpanEnd(urlSpans[0]))
                }
            }
            // Both ends at -1 means there is no selection, and an empty editor then gets its caret
            // at 0.
            if (selStart == -1 && selEnd == -1) {
                if (editText.text.isNullOrEmpty()) {
                    fragment.binding.contentEditText.setSelection(0)
                }
            }
        } catch (ignore: Throwable) {
        }
    }

}
