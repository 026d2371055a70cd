package com.galrodex.zaldador.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doOnTextChanged

/** A one-line search field whose keyboard shows a search key. */
class SearchEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        isSingleLine = true
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    // channel: the search screens (server blacklist, identity add-member) search on each change
    fun setOnTextChangedListener(listener: (String) -> Unit) {
        doOnTextChanged { text, _, _, _ -> listener(text?.toString() ?: "") }
    }
}
