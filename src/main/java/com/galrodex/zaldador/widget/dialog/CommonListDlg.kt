/*
 * Keeps the caller's items in its own list so they can be set before the view exists.
 * onViewCreated builds a CommonListDlgAdapter from a copy, wires item taps and the cancel button
 * to the listener, and lets subclasses shape the title through initTitle. Later setItems calls
 * push a fresh copy into the live adapter. The adapter reference is dropped in onDestroyView, and
 * onStart places and sizes the window using gravity.
 */
package com.galrodex.zaldador.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.adapter.CommonListDlgAdapter

/**
 * A list of text items with a cancel button below. A tapped item is reported with its index and
 * text, cancel through onCancel; neither dismisses the dialog, the listener does. extraData is any
 * value the caller keeps with a reused dialog.
 */
open class CommonListDlg : DialogFragment() {
    /**
     * Holds the items between views, so each new view rebuilds its list from here.
     */
    private val items = arrayListOf<String>()
    private var listener: OnCommonListDlgListener? = null
    private var gravity = Gravity.BOTTOM
    private var extraData: Any? = null
    private var cancelTextRes = 0
    /**
     * Null keeps the layout's text colour, and a cancelTextRes of 0 keeps the layout's text.
     */
    private var cancelTextColor: Int? = null

    /** Null until the view is created. */
    var adapter: CommonListDlgAdapter? = null
        private set

    fun getListAdapter(): CommonListDlgAdapter? = adapter

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        // Passes a copy, so the adapter's list is separate from items and only changes through
        // calls like this one.
        adapter?.setList(items.toList())
    }

    fun setData(list: List<String>) = setItems(list)

    fun setItemArray(list: List<String>) = setItems(list)

    fun setItemList(list: List<String>) = setItems(list)

    fun setListener(listener: OnCommonListDlgListener?) {
        this.listener = listener
    }

    fun setOnClickListener(listener: OnCommonListDlgListener?) = setListener(listener)

    fun setOnCommonListDlgListener(listener: OnCommonListDlgListener?) = setListener(listener)

    /** Reports only the tapped item's text; cancel just dismisses. */
    fun setOnItemClick(onClick: (String) -> Unit) {
        // Replaces any listener set through setListener, because only one listener is held.
        listener = object : OnCommonListDlgListener {
            override fun onItemClick(position: Int, item: String) = onClick(item)
            override fun onCancel() = dismiss()
        }
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setExtraData(data: Any?) {
        extraData = data
    }

    fun getExtraData(): Any? = extraData

    fun setCancelButton(textRes: Int, color: Int) {
        cancelTextRes = textRes
        cancelTextColor = color
        // Applies the change at once when the view exists; otherwise onViewCreated applies the
        // stored values.
        view?.findViewById<TextView>(R.id.tv_cancel)?.let { applyCancelButton(it) }
    }

    private fun applyCancelButton(cancel: TextView) {
        if (cancelTextRes != 0) cancel.setText(cancelTextRes)
        cancelTextColor?.let { cancel.setTextColor(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dlg_common_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = CommonListDlgAdapter(ArrayList(items))
        // Reads the text from the adapter at tap time, so it matches the list the adapter is
        // showing.
        listAdapter.setOnItemClickListener { _, _, position ->
            listener?.onItemClick(position, listAdapter.getItem(position))
        }
        adapter = listAdapter
        view.findViewById<RecyclerView>(R.id.rv_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        val cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        applyCancelButton(cancel)
        // Cancel is routed to the listener only, so with no listener set, tapping it does nothing.
        cancel.setOnClickListener { listener?.onCancel() }
        initTitle(view.findViewById(R.id.tv_title)!!)
    }

    /** The plain list has no title. */
    protected open fun initTitle(title: TextView) {
        title.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(gravity)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        // Clears the adapter so that getListAdapter returns null once the view is gone.
        adapter = null
        super.onDestroyView()
    }

    interface OnCommonListDlgListener {
        fun onItemClick(position: Int, item: String)
        fun onCancel()
    }
}
