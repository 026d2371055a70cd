/*
 * Shows one identity group's members inside the group editor. It pages them in from
 * ServerViewModel by cursor, removes members through it, and keeps the member count on screen.
 * initData reads the group and the user's highest order from the arguments before it wires the
 * list, because the lazily created adapter reads canAddMember on first use. Removals and additions
 * are exchanged with other screens on one event bus key, and looked-up views are cached until the
 * view is destroyed.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentIdentityMemberManageBinding
import com.galrodex.zaldador.ext.orderBefore
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ServerMember
import com.galrodex.model.bean.local.IdentityGroupMemberCount
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.max

class IdentityMemberManageFragment :
    BaseFragment<ServerViewModel, FragmentIdentityMemberManageBinding>() {
    /**
     * Holds views by id for the current view hierarchy; onDestroyView clears it so views of a
     * destroyed layout are never handed out.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private fun <T : View> getCachedView(id: Int): T? {
        return viewCache.getOrPut(id) {
            // The return leaves getCachedView with null when there is no view or no match, so
            // getOrPut stores nothing and a later call tries the lookup again.
            view?.findViewById(id) ?: return null
        } as T
    }

    /**
     * Bound to the layout's click variable in initData; the add screen gets the group's server and
     * group ids as they are, possibly null.
     */
    inner class ClickHandler() {

        fun onAddClick() {
            IdentityAddMemberActivity.start(requireContext(), identityGroup?.server_id, identityGroup?.group_id)
        }
    }

    /**
     * Set when a removal is sent and cleared when its result arrives, success or failure, so
     * further remove taps are ignored in between.
     */
    private var requesting: Boolean = false
    private var selectedMember: ServerMember? = null
    private var identityGroup: IdentityGroup? = null

    // Order 999 marks the all-members group
    private val canAddMember: Boolean
        get() = when (identityGroup?.order) {
            // Order 1 never allows adding; other groups defer to orderBefore with the user's order
            // and the group's order.
            1, 999 -> false
            else -> userOrder.orderBefore(identityGroup?.order)
        }

    private val isAllMembers: Boolean
        get() = identityGroup?.order == 999
    private var userOrder = -1
    /**
     * First accessed in setupMemberList, so canAddMember is read once, after initData has loaded
     * the arguments, and is not re-read later.
     */
    private val memberAdapter by lazy { CurrentMemberAdapter(canAddMember) }
    /**
     * Empty means the next response is a first page, so observeViewModel replaces the rows instead
     * of appending.
     */
    private var nextCursor = ""

    companion object {
        fun newInstance(
            identityGroup: IdentityGroup?,
            selfHighestOrder: Int
        ): IdentityMemberManageFragment {
            // Keys are shared with EditIdentityGroupActivity; initData reads them back and falls
            // back to -1 when the order is absent.
            val args = Bundle()
            args.putSerializable(EditIdentityGroupActivity.identityGroupKey, identityGroup)
            args.putInt(EditIdentityGroupActivity.selfHighestOrderKey, selfHighestOrder)
            val fragment = IdentityMemberManageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun observeMemberAdded() {
        LiveEventBus.get("BUS_IDENTITY_GROUP_ADD_MEMBER", IdentityGroupMemberCount::class.java)
            .observe(this) { memberCount ->
                if (memberCount.type == 1) {
                    val count = (identityGroup?.count ?: 0) + memberCount.count
                    identityGroup?.count = count
                    showMemberCount(identityGroup?.count)
                    loadMembers(true)
                }
            }
    }

    override fun observeViewModel() {
        mViewModel.identityMemberListResult.observe(this) { resultState ->
            parseState(resultState, {
                val members = it.members
                if (members.isNullOrEmpty()) {
                    // An empty page ends paging without clearing the rows already shown.
                    memberAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // nextCursor still holds the cursor this page was requested with, so blank
                    // means a first page or a refresh.
                    if (nextCursor.isBlank()) {
                        memberAdapter.setList(it.members)
                    } else {
                        memberAdapter.addData(it.members)
                    }
                    val cursor = it.next_cursor
                    // A null cursor means there is no further page; otherwise it is kept for the
                    // next load-more request.
                    if (cursor != null) {
                        nextCursor = cursor
                        memberAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        memberAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
                memberAdapter.loadMoreModule.loadMoreFail()
            })
        }

        mViewModel.removeIdentityMemberResult.observe(this) { resultState ->
            requesting = false
            parseState(resultState, {
                selectedMember?.let {
                    memberAdapter.remove(it)
                }
                identityGroup?.also {
                    // Clamped at zero: a null or 0 count stays 0 instead of becoming -1.
                    it.count = max((it.count ?: 0) - 1, 0)
                }
                showMemberCount(identityGroup?.count)
                ToastUtils.showShort(R.string.already_removed_member)
                // Posts on the key observeMemberAdded listens on; that observer acts only on type
                // 1 events.
                identityGroup?.group_id?.let {
                    LiveEventBus
                        .get<IdentityGroupMemberCount>("BUS_IDENTITY_GROUP_ADD_MEMBER")
                        .post(
                            IdentityGroupMemberCount(
                                it, 2, 1
                            )
                        )
                }

            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun getLayoutId() = R.layout.fragment_identity_member_manage

    override fun initData(savedInstanceState: Bundle?) {
        mDatabind.click = ClickHandler()
        userOrder = arguments?.getInt(EditIdentityGroupActivity.selfHighestOrderKey, -1) ?: -1
        identityGroup = arguments?.getSerializable(
            EditIdentityGroupActivity.identityGroupKey
        ) as? IdentityGroup
        // Arguments must already be read here, before setupMemberList creates the adapter and
        // updateButtonVisibility reads canAddMember.
        observeMemberAdded()
        setupMemberList()
        updateButtonVisibility()
        loadMembers()
        showMemberCount(identityGroup?.count)
    }

    override fun onDestroy() {
        // Undoes the registration made in setupMemberList; the adapter lives as long as the
        // fragment, not just its view.
        memberAdapter.unregisterAdapterDataObserver(emptyStateObserver)
        super.onDestroy()
    }

    private fun setupMemberList() {
        memberAdapter.registerAdapterDataObserver(emptyStateObserver)
        getCachedView<RecyclerView>(R.id.rv_member)!!.adapter = memberAdapter

        memberAdapter.loadMoreModule.setOnLoadMoreListener { loadMembers() }
        memberAdapter.setOnItemClickListener { adapter, _, position ->
            val member =
                adapter.data[position] as? ServerMember
            member?.let { ToastUtils.showShort(it.toString()) }
        }
        memberAdapter.addChildClickViewIds(
            R.id.tv_remove_member,
            R.id.cl_item_root,
            R.id.item_slide_content
        )
        memberAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_remove_member -> {
                    identityGroup?.group_id?.let { groupId ->
                        val member =
                            adapter.data[position] as? ServerMember
                        // A pending removal or a null group id means no request is sent.
                        if (member != null && !requesting) {
                            requesting = true
                            selectedMember = member
                            mViewModel.removeIdentityMembers(groupId, arrayOf(member.uid))
                        }
                    }
                }

                R.id.item_slide_content -> {
                    // Tapping a row's slid content closes that row; tapping a row's root closes
                    // every open row.
                    memberAdapter.closeSlideAt(position)
                }

                R.id.cl_item_root -> {
                    memberAdapter.slideHelper.closeAll()
                }
            }
        }
    }

    private fun updateButtonVisibility() {
        getCachedView<TextView>(R.id.tv_add_member)!!.visibility =
            if (canAddMember) View.VISIBLE else View.GONE
        getCachedView<TextView>(R.id.tv_all_members_tips)!!.visibility =
            if (!isAllMembers) View.GONE else View.VISIBLE
    }

    private fun loadMembers(isRefresh: Boolean = false) {
        if (isRefresh) {
            // A refresh restarts at the first page, so the response replaces rows rather than
            // appending.
            nextCursor = ""
        }
        identityGroup?.let { identityGroup ->
            identityGroup.group_id?.also { mViewModel.getIdentityMemberList(it, nextCursor, 20) }
        }
    }

    private val emptyStateObserver = object : RecyclerView.AdapterDataObserver() {
        // Shows ll_member only while the adapter holds rows; null or empty data hides it.
        override fun onChanged() {
            super.onChanged()
            getCachedView<LinearLayout>(R.id.ll_member)!!.visibility =
                if (memberAdapter.data?.isEmpty() == false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    private fun showMemberCount(memberCount: Long?) {
        // A null count is shown as 0.
        getCachedView<TextView>(R.id.tv_current_member_count)!!.text =
            getString(R.string.current_member_with_count, memberCount ?: 0L)
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
