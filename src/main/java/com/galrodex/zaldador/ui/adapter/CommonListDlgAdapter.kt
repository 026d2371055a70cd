/*
 * Shows a list of strings in a dialog, and setItemTextColor recolors the text of the row
 * currently bound at pos.
 */
package com.galrodex.zaldador.ui.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class CommonListDlgAdapter(
    data: ArrayList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_list_dlg, data) {

    private var coloredPos = -1
    private var coloredColor = 0
    private var defaultTextColors: ColorStateList? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item,item)
        val textView = holder.getView<TextView>(R.id.tv_item)
        val defaults = defaultTextColors ?: textView.textColors.also { defaultTextColors = it }
        if (holder.layoutPosition == coloredPos) {
            textView.setTextColor(coloredColor)
        } else {
            textView.setTextColor(defaults)
        }
    }

    fun setItemTextColor(pos:Int,color:Int){
        // Returns a view only for a row that is currently laid out. If that row is not laid out,
        // it takes the color when it is next bound, and the adapter is still notified.
        coloredPos = pos
        coloredColor = color
        val textView = getViewByPosition(pos, R.id.tv_item)
        if (textView is TextView) {
            textView.setTextColor(color)
        }
        notifyDataSetChanged()
    }


}
