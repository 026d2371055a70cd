package com.galrodex.zaldador.widget.linearlist

import android.view.LayoutInflater
import android.view.View

/** Adapter of a short list shown as plain rows in a linear layout (no recycling): one view per item. */
abstract class LinearListAdapter<T>(val list: ArrayList<T>) {

    fun getCount(): Int = list.size

    fun getItem(position: Int): T = list[position]

    abstract fun getView(position: Int, data: T, inflater: LayoutInflater): View
}
