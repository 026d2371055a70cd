/*
 * Setting the adapter links it back to this view, so its notifyDataSetChanged() reaches refresh(),
 * which removes every row and builds one new view per position. A row that has no click listener
 * of its own gets one that reports its position to the adapter's item click listener.
 */
package com.galrodex.zaldador.widget.linearlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/** A vertical LinearLayout that shows one row per item of its LinearListAdapter. */
class LinearListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var current: LinearListAdapter<*>? = null

    init {
        orientation = VERTICAL
    }

    /** Read only after one was set, as the screens that show these lists do. */
    var adapter: LinearListAdapter<*>
        get() = current!!
        set(value) {
            // Unlinks the old adapter so that its later changes no longer rebuild this view.
            current?.listView = null
            current = value
            value.listView = this
            refresh()
        }

    internal fun refresh() {
        removeAllViews()
        val adapter = current ?: return
        val inflater = LayoutInflater.from(context)
        for (position in 0 until adapter.getCount()) {
            val row = rowOf(adapter, position, inflater)
            val listener = adapter.itemClickListener
            if (listener != null && !row.hasOnClickListeners()) {
                row.setOnClickListener { listener(this, position, row) }
            }
            addView(row)
        }
    }

    /**
     * The type parameter lets getItem's result go back into getView of the same adapter.
     */
    private fun <T> rowOf(adapter: LinearListAdapter<T>, position: Int, inflater: LayoutInflater) =
        adapter.getView(position, adapter.getItem(position), inflater)
}
