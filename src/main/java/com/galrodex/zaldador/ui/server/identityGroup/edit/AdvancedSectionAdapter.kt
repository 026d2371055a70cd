/*
 * Shows each permission section as a name above a nested list, building a fresh
 * AdvancedPermissionAdapter on every bind over the section's own permission list. Every switch
 * change from those nested adapters is relayed to one section-level listener, so callers observe
 * toggles across all sections in one place.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.nested.NestedRecyclerView
import com.galrodex.model.bean.local.AdvancedPermission
import com.galrodex.model.bean.local.AdvancedPermissionSection

class AdvancedSectionAdapter
    : BaseQuickAdapter<AdvancedPermissionSection, BaseViewHolder>(R.layout.item_advanced_section){
    private var sectionListener: SectionItemCheckListener? = null

    override fun convert(
        holder: BaseViewHolder,
        item: AdvancedPermissionSection
    ) {
        holder.setText(R.id.tv_section_name, item.sectionName)
        holder.getView<NestedRecyclerView>(R.id.nrv_permission)
            .run {
                AdvancedPermissionAdapter().also {
                    it.setList(item.permissionList)
                    // sectionListener is read when a toggle happens, not at bind time, so a
                    // listener set after binding still receives events.
                    it.setCheckListener(object : AdvancedPermissionAdapter.CheckListener {
                        override fun onItemChecked(permission: AdvancedPermission) {
                            sectionListener?.onSectionItemChecked(permission)
                        }
                    })
                    this.adapter = it
                }
            }
    }

    interface SectionItemCheckListener {
        fun onSectionItemChecked(permission: AdvancedPermission)
    }

    fun setSectionListener(listener: SectionItemCheckListener) {
        this.sectionListener = listener
    }
}
