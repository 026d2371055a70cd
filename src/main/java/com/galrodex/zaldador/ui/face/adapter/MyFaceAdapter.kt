/*
 * Backs a grid with a plain BaseAdapter over its own list. setData replaces the whole list and
 * addData appends one item, and each then calls notifyDataSetChanged. getView reuses the recycled
 * row or inflates item_face_manager, always hides the check box, and picks the image by the item's
 * tag.
 */
package com.galrodex.zaldador.ui.face.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.face.ui.MyFaceListFragment
import com.zaldador.utilslib.bean.CustomFaceItem

/**
 * The grid of the user's own stickers. The add tile (tagged MyFaceListFragment.addTag) shows
 * the add picture; every other item shows its image.
 */
class MyFaceAdapter(private val context: Context) : BaseAdapter() {
    private val items = ArrayList<CustomFaceItem>()

    fun setData(list: List<CustomFaceItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(item: CustomFaceItem) {
        items.add(item)
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The recycled row is reused as it is, so every field must be set again below.
        val view = convertView ?: View.inflate(context, R.layout.item_face_manager, null)
        val image = view.findViewById<ImageView>(R.id.siv_img)
        view.findViewById<View>(R.id.cb_check).visibility = View.GONE
        val item = items[position]
        // Only an item whose tag equals addTag shows the add drawable; its url is not used.
        if (item.tag == MyFaceListFragment.addTag) {
            Glide.with(image).load(R.drawable.ic_img_add_dynamic).into(image)
        } else {
            Glide.with(image).load(item.url).into(image)
        }
        return view
    }
}
