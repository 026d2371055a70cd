package com.galrodex.zaldador.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A one-line field for a verification code, typed on the number keyboard. The screens hear each
 * change with the text and its length, and switch the field's background by resource id.
 */
class CodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        isSingleLine = true
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    private var onTextChange: ((CharSequence?, Int) -> Unit)? = null

    fun setOnTextChangeListener(listener: (CharSequence?, Int) -> Unit) {
        onTextChange = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        onTextChange?.invoke(text, text?.length ?: 0)
    }

    fun setBackground(resId: Int) = setBackgroundResource(resId)
}
