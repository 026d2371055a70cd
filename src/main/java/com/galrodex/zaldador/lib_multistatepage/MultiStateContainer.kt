package com.galrodex.zaldador.lib_multistatepage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that holds a page's content, over which its loading, empty and error states are shown. */
class MultiStateContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
