package com.galrodex.zaldador.widget.linearlist

import android.view.LayoutInflater
import android.view.View

/**
 * Adapter of a short list shown as plain rows in a LinearListView (no recycling): one view per
 * item. A row whose view sets no click listener of its own reports its click to the item click
 * listener.
 */
abstract class LinearListAdapter<T>(val list: ArrayList<T>) {
    internal var listView: LinearListView? = null
    internal var itemClickListener: ((parent: LinearListView, position: Int, view: View) -> Unit)? = null

    fun getCount(): Int = list.size

    fun getItem(position: Int): T = list[position]

    abstract fun getView(position: Int, data: T, inflater: LayoutInflater): View

    fun setOnItemClickListener(listener: (parent: LinearListView, position: Int, view: View) -> Unit) {
        itemClickListener = listener
        notifyDataSetChanged()
    }

    /** The list view shows the rows again from the list as it is now. */
    fun notifyDataSetChanged() {
        listView?.refresh()
    }
}
