package com.galrodex.zaldador.ui.channel

import android.widget.Checkable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ViewMode

/**
 * The identity groups that can see (or post in) a channel, each with a delete button. The select
 * buttons show in add mode (picking groups for a channel not yet made), while the list is in
 * selecting mode, which a tap on a row turns on or off, or when the server's release mode lets
 * only some members post; a tap on one flips that group's pick.
 */
class SelectedIdentityGroupAdapter(data: ArrayList<IdentityGroup>) :
    BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_selected_identity_group, data) {
    private var releaseMode = ViewMode.ALL_CAN_SEE.type
    private var addMode = false

    val rootSelector: Checkable = SelectingMode { notifyDataSetChanged() }

    fun setReleaseMode(mode: Int) {
        releaseMode = mode
        notifyDataSetChanged()
    }

    fun setAddMode(addMode: Boolean) {
        this.addMode = addMode
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) {
        val item = getItemOrNull(position) ?: return
        item.is_select = !item.is_select
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.setGone(R.id.rb_item_select, !addMode && !rootSelector.isChecked && releaseMode != ViewMode.SOME_CAN_SEE.type)
        holder.getView<android.widget.RadioButton>(R.id.rb_item_select).isChecked = item.is_select || item.is_add
    }
}

/** The on/off selecting mode of a picked-list adapter; each change redraws the list. */
internal class SelectingMode(private val onChange: () -> Unit) : Checkable {
    private var checked = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        onChange()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() = setChecked(!checked)
}
