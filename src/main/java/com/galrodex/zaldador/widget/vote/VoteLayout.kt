package com.galrodex.zaldador.widget.vote

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The vote block of a dynamic's detail page. */
class VoteLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
