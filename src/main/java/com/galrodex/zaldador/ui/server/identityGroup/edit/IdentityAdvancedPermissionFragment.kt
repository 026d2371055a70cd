/*
 * Shows an identity group's advanced permissions as sectioned, toggleable lists and writes each
 * toggle back into the group's privilege string. The group arrives as a serialized fragment
 * argument and is read in initData, which builds up to three sections from fixed privilege
 * indices. Toggles are written into that same group and then forwarded to the hosting
 * EditIdentityGroupActivity. Views are looked up through a per-view cache that is cleared in
 * onDestroyView, so the list must be built only while the view exists.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.FragmentCircleBinding
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.local.AdvancedPermission
import com.galrodex.model.bean.local.AdvancedPermissionSection
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class IdentityAdvancedPermissionFragment : BaseFragment<BaseViewModel, FragmentCircleBinding>() {

    companion object {
        /**
         * A null group is accepted; initData then finds no privilege string and builds no list.
         */
        fun newInstance(identityGroup: IdentityGroup?): IdentityAdvancedPermissionFragment {
            return IdentityAdvancedPermissionFragment().apply {
                val args = Bundle()
                args.putSerializable(
                    EditIdentityGroupActivity.identityGroupKey,
                    identityGroup
                )
                arguments = args
            }
        }
    }

    // 身份组信息
    private var identityGroup: IdentityGroup? = null


    // 高级权限展示列表
    private fun presentAdvancedPermissionList(item: String?) {
        // Sections are added in a fixed order (common, channel, other), and any section with no
        // visible entries comes back as null and is skipped.
        val commonSection = ArrayList<AdvancedPermissionSection>()
        buildAdvancedPermissionDesc(
            getString(R.string.common_permission),
            commonPrivilegeIndexList, item
        )?.let {
            commonSection.add(it)
        }
        buildAdvancedPermissionDesc(
            getString(R.string.txt_channel_permission),
            channelPrivilegeIndexList, item
        )?.let {
            commonSection.add(it)
        }
        buildAdvancedPermissionDesc(
            getString(R.string.advanced_permission),
            advancedPrivilegeIndexList, item
        )?.let {
            commonSection.add(it)
        }
        // 显示已有高级权限列表
        val rvList = findCachedView<RecyclerView>(R.id.rv_advanced_permission)
        val advancedPermissionAdapter = AdvancedSectionAdapter()
        advancedPermissionAdapter.setList(commonSection)
        advancedPermissionAdapter.setSectionListener(object :
            AdvancedSectionAdapter.SectionItemCheckListener {
            override fun onSectionItemChecked(item: AdvancedPermission) {
                // Nothing is changed when the group or its privilege string is null.
                identityGroup?.privilege?.let {
                    val privilegeCharArray = it.toCharArray()
                    // The character at the permission's index is replaced by its status digit; for
                    // example, "0120" with index 2 and status 1 becomes "0110". The index must be
                    // inside the string.
                    privilegeCharArray[item.index] =
                        Character.forDigit(item.status, 10)
                    identityGroup?.privilege = String(privilegeCharArray)
                    // If the host is not EditIdentityGroupActivity, the group keeps the change
                    // locally but nothing is forwarded.
                    val activity = (activity as? EditIdentityGroupActivity)
                    activity?.updateIdentityGroup(privilege = identityGroup?.privilege)
                }
            }
        })
        // The non-null assertion requires the fragment's view to exist when this runs.
        rvList!!.adapter = advancedPermissionAdapter
    }

    // 构建高级权限描述
    private fun buildAdvancedPermissionDesc(
        sectionName: String,
        arrayList: ArrayList<Int>,
        item: String?,
        enable: Boolean = true
    ): AdvancedPermissionSection? {
        val advancedPermissionDesc = mutableListOf<AdvancedPermission>()
        // An exception, such as an index past the end of the name arrays, stops the loop; entries
        // collected before it are still returned.
        try {
            arrayList.forEach { index ->
                // 获取权限名
                val privilegeName = privilegeNameList[index]
                // 获取权限描述
                val privilegeDesc = privilegeDescList[index]
                // 获取权限状态
                val status = PrivilegeConstant.parseStatus(item, index)
                val select = AdvancedPermission(
                    index, privilegeName, privilegeDesc, status
                )
                // Permissions in the top groups (order 1 to 3) are shown but not editable.
                select.enable = isCustomOrderLevel()
                // Only statuses other than GONE_NOT_HAS and DEFAULT are listed.
                if (select.status != PrivilegeConstant.PrivilegeStatus.GONE_NOT_HAS.getValue()
                    && select.status != PrivilegeConstant.PrivilegeStatus.DEFAULT.getValue()
                ) {
                    advancedPermissionDesc.add(select)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (advancedPermissionDesc.isNotEmpty()) {
            AdvancedPermissionSection(
                sectionName,
                advancedPermissionDesc
            )
        } else {
            null
        }
    }

    /**
     * Both arrays are indexed by the same privilege index, and they need an attached context on
     * first access.
     */
    private val privilegeNameList by lazy {
        requireContext().resources.getStringArray(R.array.privilege_name)
    }
    private val privilegeDescList by lazy {
        requireContext().resources.getStringArray(R.array.privilege_desc)
    }

    // 顶级身份组不能修改成员权限
    private fun isCustomOrderLevel(): Boolean {
        // A null group yields a null order, which matches none of 1 to 3, so it counts as
        // editable.
        return identityGroup?.order != 1 &&
                identityGroup?.order != 2 &&
                identityGroup?.order != 3
    }

    // 常规权限取值
    private val commonPrivilegeIndexList =
        arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 10)

    // 子频道高级权限取值
    private val channelPrivilegeIndexList = arrayListOf(14)


    // 其他权限取值
    private val advancedPrivilegeIndexList = arrayListOf<Int>(23)

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or differently typed argument leaves the group null, so no list is shown.
        identityGroup = arguments?.getSerializable(
            EditIdentityGroupActivity.identityGroupKey
        ) as? IdentityGroup
        val privilegeJson = identityGroup?.privilege
        privilegeJson?.let {
            presentAdvancedPermissionList(it)
        }
    }

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Only non-null results are cached, so a failed lookup is retried on the next call; the cast
     * is unchecked.
     */
    fun <T : View> findCachedView(viewId: Int): T? {
        var cachedView = viewCache[viewId] as T?
        if (cachedView == null) {
            cachedView = view?.findViewById(viewId)
            cachedView?.let {
                viewCache.put(viewId, it)
            }
        }
        return cachedView
    }

    private fun clearCachedViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache drops views from the destroyed hierarchy, so lookups after recreation
        // find the new views.
        clearCachedViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_identity_advanced_permission
    }

}
