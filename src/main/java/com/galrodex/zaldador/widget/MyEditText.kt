package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The publish editor's text field: it tells its listener each time the selection (or the cursor)
 * moves, so the editor can keep the cursor out of link spans.
 */
class MyEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface CustomSectionChangedListener {
        fun onSectionChanged(start: Int, end: Int)
    }

    private var sectionListener: CustomSectionChangedListener? = null

    fun setOnCustomSectionChangedListener(listener: CustomSectionChangedListener?) {
        sectionListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        sectionListener?.onSectionChanged(selStart, selEnd)
    }
}
