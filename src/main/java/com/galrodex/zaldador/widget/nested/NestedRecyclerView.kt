package com.galrodex.zaldador.widget.nested

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list inside a scrolling parent that hands its scrolling on to that parent (nested scrolling). */
class NestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        isNestedScrollingEnabled = true
    }
}
