/*
 * Shows a list of strings in a dialog, and setItemTextColor recolors the text of the row
 * currently bound at pos.
 */
package com.galrodex.zaldador.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class CommonListDlgAdapter(
    data: ArrayList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_list_dlg, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item,item)
    }

    fun setItemTextColor(pos:Int,color:Int){
        // Returns a view only for a row that is currently laid out. If that row is not laid out,
        // nothing is recolored and the adapter is still notified.
        val textView = getViewByPosition(pos, R.id.tv_item)
        if (textView is TextView) {
            textView.setTextColor(color)
        }
        notifyDataSetChanged()
    }


}
