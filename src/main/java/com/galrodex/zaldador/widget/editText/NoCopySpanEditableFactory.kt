package com.galrodex.zaldador.widget.editText

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.SpannableStringBuilder

/** Editable factory of an edit text that puts the given watchers over the whole of every new text. */
class NoCopySpanEditableFactory(private vararg val spans: NoCopySpan) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val editable = SpannableStringBuilder.valueOf(source)
        spans.forEach { editable.setSpan(it, 0, source.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE or Spannable.SPAN_PRIORITY) }
        return editable
    }
}
