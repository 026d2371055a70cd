/*
 * Binds each advanced permission to a switch row with its title, description and enabled flag. It
 * sets the switch from the item's status without raising an event, and on user toggles writes OPEN
 * or CLOSE back into the item and passes the item to the registered listener.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant.PrivilegeStatus
import com.galrodex.zaldador.widget.SwitchLayout
import com.galrodex.model.bean.local.AdvancedPermission

class AdvancedPermissionAdapter : BaseQuickAdapter<AdvancedPermission, BaseViewHolder>(R.layout.item_advanced_permission) {
    private var checkListener: CheckListener? = null

    override fun convert(
        holder: BaseViewHolder,
        item: AdvancedPermission
    ) {
        holder.getView<SwitchLayout>(R.id.switchLayout)
            .run {
                this.setTitle(item.name)
                this.setDesc(item.desc)
                this.setCheckEnable(item.enable)
                // A status matching neither OPEN nor CLOSE leaves the switch unchanged, so a
                // recycled row keeps the previous item's state.
                when (item.status) {
                    PrivilegeStatus.OPEN.getValue() -> {
                        this.setCheckedImmediatelyNoEvent(true)
                    }

                    PrivilegeStatus.CLOSE.getValue() -> {
                        this.setCheckedImmediatelyNoEvent(false)
                    }
                }
                // Registered after the silent set so binding reports no change; the item is
                // mutated in place before notifying.
                this.setOnCheckedChangeListener { _, isChecked ->
                    item.status = (if (isChecked) PrivilegeStatus.OPEN else PrivilegeStatus.CLOSE).getValue()
                    checkListener?.onItemChecked(item)
                }
            }
    }

    interface CheckListener {
        fun onItemChecked(permission: AdvancedPermission)
    }

    fun setCheckListener(listener: CheckListener) {
        this.checkListener = listener
    }
}
