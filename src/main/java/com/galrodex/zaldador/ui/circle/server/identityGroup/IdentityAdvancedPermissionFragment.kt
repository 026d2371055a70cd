/*
 * Shows an identity group's privilege string as titled sections of toggleable permissions and
 * writes each toggle back into that string. newInstance packs the group and the viewer's highest
 * order into arguments, and initData unpacks them before calling showPermissions. showPermissions
 * asks buildSection for up to four sections, and buildSection uses isPermissionEditable to set
 * each entry's enable flag. A toggle in the adapter rewrites one digit of identityGroup's
 * privilege in place and forwards the new string to an EditIdentityGroupFragment parent.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup

import android.os.Bundle
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.FragmentIdentityAdvancedPermissionBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ui.circle.server.identityGroup.adapter.AdvancedSectionAdapter
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.local.AdvancedPermission
import com.galrodex.model.bean.local.AdvancedPermissionSection
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import java.util.LinkedHashMap

@Suppress("DEPRECATION")
class IdentityAdvancedPermissionFragment :
    BaseFragment<BaseViewModel, FragmentIdentityAdvancedPermissionBinding>() {
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var identityGroup: IdentityGroup? = null
    private var selfHighestOrder = -1

    private val privilegeNameList by lazy {
        requireContext().resources.getStringArray(R.array.privilege_name_new)
    }
    private val privilegeDescList by lazy {
        requireContext().resources.getStringArray(R.array.privilege_desc_new)
    }

    /**
     * Each number is an index into both the privilege string and the name and description arrays;
     * list order sets display order within a section.
     */
    private val baseIndexes = arrayListOf(10, 18)
    private val chatroomIndexes = arrayListOf(24, 16, 19, 20, 17, 15)
    private val dynamicIndexes = arrayListOf(21, 8)
    private val advancedIndexes = arrayListOf(1, 4)

    /**
     * An entry is editable only when the group is not order 1, the viewer's order is known, the
     * index is not 24, and the viewer's order is numerically lower. For example, viewer 2 and
     * group 5 gives true, while viewer 5 and group 3 gives false. A null group compares against 0.
     */
    private fun isPermissionEditable(index: Int): Boolean {
        if (identityGroup?.order == 1) return false
        if (selfHighestOrder == -1) return false
        index.let {
            if (it == 24) {
                return false
            }
        }
        return selfHighestOrder < (identityGroup?.order ?: 0)
    }

    private fun showPermissions(privilege: String) {
        val sectionResults = arrayListOf<AdvancedPermissionSection>()
        buildSection(getString(R.string.base_permission), baseIndexes, privilege)?.let {
            sectionResults.add(it)
        }
        buildSection(getString(R.string.chatroom_permission), chatroomIndexes, privilege)?.let {
            sectionResults.add(it)
        }
        buildSection(getString(R.string.dynamic_permission), dynamicIndexes, privilege)?.let {
            sectionResults.add(it)
        }
        buildSection(getString(R.string.advanced_permission), advancedIndexes, privilege)?.let {
            sectionResults.add(it)
        }
        binding.rv.let { rv ->
            val advancedAdapter = AdvancedSectionAdapter()
            advancedAdapter.setList(sectionResults)
            advancedAdapter.setSectionCheckListener(object :
                AdvancedSectionAdapter.SectionItemCheckListener {
                override fun onCheck(item: AdvancedPermission) {
                    identityGroup?.let { group ->
                        group.privilege?.let { privilege ->
                            // Each privilege is stored as one digit at its index in the privilege string
                            val privilegeCharArray = privilege.toCharArray()
                            // For example, privilege "0120" with item index 2 and status 1 becomes
                            // "0110". forDigit gives the null character for a status outside 0 to
                            // 9.
                            privilegeCharArray[item.index] =
                                Character.forDigit(item.status, 10)
                            identityGroup?.privilege = String(privilegeCharArray)
                            val parent = parentFragment
                            if (parent is EditIdentityGroupFragment) {
                                // With any other parent the change stays only in the local
                                // identityGroup.
                                parent.updateIdentityGroup(privilege = identityGroup?.privilege)
                            }
                        }
                    }
                }
            })
            advancedAdapter.setEmptyView(
                createEmptyView(
                    layoutInflater,
                    textRes = R.string.identity_no_advanced_permission,
                    marginTop = 140f,
                    textMarginTop = 32f,
                    imageRes = R.drawable.ic_empty_common
                )
            )
            rv.adapter = advancedAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // These keys must match the ones written in newInstance.
        identityGroup = arguments?.getSerializable("KEY_IDENTITY_GROUP") as? IdentityGroup
        selfHighestOrder = arguments?.getInt("KEY_SELF_HIGHEST_ORDER", -1) ?: -1
        // With no group or no privilege, initData returns before any adapter is attached, so not
        // even the empty view appears.
        showPermissions(identityGroup?.privilege ?: return)
    }

    private fun buildSection(
        title: String,
        indexes: ArrayList<Int>,
        privilege: String?,
        shouldEdit: Boolean = true
    ): AdvancedPermissionSection? {
        val permissions = arrayListOf<AdvancedPermission>()
        // One exception, such as an index beyond the string arrays, skips the rest of this
        // section's indexes but keeps the entries already added.
        try {
            indexes.forEach { index ->
                val permissionName = privilegeNameList[index]
                val permissionDesc = privilegeDescList[index]
                val status =
                    PrivilegeConstant.parseStatus(privilege, index)
                val advancedPermission =
                    AdvancedPermission(index, permissionName, permissionDesc, status).apply {
                        enable = isPermissionEditable(index)
                    }
                // Entries whose status is GONE_NOT_HAS or DEFAULT are left out of the list.
                if (advancedPermission.status != PrivilegeConstant.PrivilegeStatus.GONE_NOT_HAS.getValue()
                    && advancedPermission.status != PrivilegeConstant.PrivilegeStatus.DEFAULT.getValue()
                ) {
                    permissions.add(advancedPermission)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty section returns null so showPermissions skips its title. If every section is
        // empty, the adapter shows its empty view.
        return if (permissions.size > 0) {
            AdvancedPermissionSection(title, permissions)
        } else null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_identity_advanced_permission
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        /**
         * Passing -1 for selfHighestOrder makes every entry read-only, because
         * isPermissionEditable treats -1 as unknown.
         */
        fun newInstance(identityGroup: IdentityGroup?, selfHighestOrder: Int) =
            IdentityAdvancedPermissionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_IDENTITY_GROUP", identityGroup)
                    putInt("KEY_SELF_HIGHEST_ORDER", selfHighestOrder)
                }
            }
    }
}
