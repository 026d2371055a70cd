package com.galrodex.zaldador.ui.channel

import android.widget.Checkable
import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerMember

/**
 * The members that can see a channel, each with a delete button; the select buttons show while
 * the list is in selecting mode, and a tap on one flips that member's pick.
 */
class SelectedServerMemberAdapter(data: ArrayList<ServerMember>) :
    BaseQuickAdapter<ServerMember, BaseViewHolder>(R.layout.item_selected_server_member, data) {

    val rootSelector: Checkable = SelectingMode { notifyDataSetChanged() }

    fun selectItem(position: Int) {
        val item = getItemOrNull(position) ?: return
        item.localSelect = !item.localSelect
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        holder.setText(R.id.tv_name, item.sname ?: item.uname ?: "")
        holder.setGone(R.id.rb_item_select, !rootSelector.isChecked)
        holder.getView<RadioButton>(R.id.rb_item_select).isChecked = item.localSelect
    }
}
