/*
 * Shows one titled section per AdvancedPermissionSection, with its permissions in a nested list.
 * Each bind builds a new AdvancedPermissionAdapter for that section and passes toggles from the
 * inner list up to the one SectionItemCheckListener set on this adapter.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.nested.NestedRecyclerView
import com.galrodex.model.bean.local.AdvancedPermission
import com.galrodex.model.bean.local.AdvancedPermissionSection

class AdvancedSectionAdapter: BaseQuickAdapter<AdvancedPermissionSection, BaseViewHolder>
    (R.layout.item_advanced_section) {


    private var sectionCheckListener: SectionItemCheckListener? = null

    override fun convert(holder: BaseViewHolder, item: AdvancedPermissionSection) {
        holder.setText(R.id.tv_section_name, item.sectionName)
        val nrvPermission = holder.getView<NestedRecyclerView>(R.id.nrv_permission)
        // A new inner adapter is made on every bind, so a recycled row never keeps another
        // section's permissions or listener.
        val permissionAdapter = AdvancedPermissionAdapter().apply {
            setList(item.permissionList)
            setCheckListener(object : AdvancedPermissionAdapter.CheckListener {
                override fun onCheck(item: AdvancedPermission) {
                    // Reads sectionCheckListener when the toggle happens, so a listener set after
                    // binding still gets the event.
                    sectionCheckListener?.onCheck(item)
                }
            })
        }
        nrvPermission.adapter = permissionAdapter
    }


    interface SectionItemCheckListener {
        fun onCheck(item: AdvancedPermission)
    }

    fun setSectionCheckListener(listener: SectionItemCheckListener) {
        this.sectionCheckListener = listener
    }
}
