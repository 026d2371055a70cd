package com.galrodex.zaldador.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A one-line field for a verification code, typed on the number keyboard. */
class CodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        isSingleLine = true
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
