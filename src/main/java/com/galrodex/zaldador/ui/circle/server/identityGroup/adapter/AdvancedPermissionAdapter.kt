/*
 * Binds one toggle row per AdvancedPermission and keeps the item's status in step with the switch.
 * convert fills the SwitchLayout from the item, and a user toggle writes OPEN or CLOSE back into
 * item.status before telling the single registered CheckListener.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.widget.SwitchLayout
import com.galrodex.model.bean.local.AdvancedPermission

class AdvancedPermissionAdapter: BaseQuickAdapter<AdvancedPermission, BaseViewHolder>
    (R.layout.item_advanced_permission) {


    private var checkListener: CheckListener? = null

    /**
     * Sets the switch without firing an event, so binding never counts as a user toggle; a status
     * other than OPEN or CLOSE leaves the switch as the recycled view had it.
     */
    override fun convert(holder: BaseViewHolder, item: AdvancedPermission) {
        val swLayout = holder.getView<SwitchLayout>(R.id.switchLayout)
        swLayout.setTitle(item.name)
        swLayout.setDesc(item.desc)
        swLayout.setCheckEnable(item.enable)
        when (item.status) {
            PrivilegeConstant.PrivilegeStatus.OPEN.getValue() -> {
                swLayout.setCheckedImmediatelyNoEvent(true)
            }
            PrivilegeConstant.PrivilegeStatus.CLOSE.getValue() -> {
                swLayout.setCheckedImmediatelyNoEvent(false)
            }
            else -> {}
        }
        // Runs only on later user toggles; the item changes in place, so the listener receives the
        // already updated object.
        swLayout.setOnCheckedChangeListener { _, boolean ->
            item.status = (if (boolean) PrivilegeConstant.PrivilegeStatus.OPEN else PrivilegeConstant.PrivilegeStatus.CLOSE).getValue()
            checkListener?.onCheck(item)
        }
    }

    interface CheckListener {
        fun onCheck(item: AdvancedPermission)
    }

    fun setCheckListener(checkListener: CheckListener) {
        this.checkListener = checkListener
    }
}
