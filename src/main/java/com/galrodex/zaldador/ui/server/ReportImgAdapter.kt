package com.galrodex.zaldador.ui.server

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.model.bean.UploadImgBean

/**
 * The images of a report in a grid. An item of type 0 is the add tile; the others show their
 * image with a delete button that hands the item to the delete listener. The adapter shows the
 * list it is given, so the page edits that list and notifies.
 */
class ReportImgAdapter(private val context: Context) : BaseAdapter() {
    private var data: MutableList<UploadImgBean> = arrayListOf()
    private var onDelete: ((UploadImgBean?) -> Unit)? = null

    fun updateData(list: MutableList<UploadImgBean>) {
        data = list
        notifyDataSetChanged()
    }

    fun setOnDeleteListener(listener: (UploadImgBean?) -> Unit) {
        onDelete = listener
    }

    /** Puts the add tile back at the end when the list has none. */
    fun setAddImgBean(addImgBean: UploadImgBean?) {
        if (addImgBean != null && data.none { it.type == 0 }) data.add(addImgBean)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_report_img, parent, false)
        val bean = data[position]
        val image = view.findViewById<ImageView>(R.id.iv_img)!!
        val delete = view.findViewById<View>(R.id.iv_delete)!!
        if (bean.type == 0) {
            image.setImageResource(R.drawable.ic_img_add_dynamic)
            delete.visibility = View.GONE
        } else {
            Glide.with(image).load(bean.imgPath).centerCrop().into(image)
            delete.visibility = View.VISIBLE
            delete.setOnClickListener { onDelete?.invoke(bean) }
        }
        return view
    }
}
