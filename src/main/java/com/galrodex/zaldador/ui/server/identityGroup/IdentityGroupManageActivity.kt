/*
 * Lists a server's identity groups and opens the edit screen for any of them. initData reads the
 * server id, subscribes to member-count bus events, wires the list and asks ServerViewModel to
 * load. The result arrives through createObserver: the group with tab 1 goes to the header and the
 * rest go to the adapter. allGroup and selfHighestOrder hold state from the last successful load
 * and are passed to EditIdentityGroupActivity, whose returned group is merged back in
 * onActivityResult. Bus events change member counts in place without a reload.
 */
package com.galrodex.zaldador.ui.server.identityGroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityIdentityGroupManageBinding
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.ui.server.identityGroup.edit.EditIdentityGroupActivity
import com.galrodex.zaldador.widget.nested.NestedRecyclerView
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.model.bean.local.IdentityGroupMemberCount
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.max

class IdentityGroupManageActivity:
    BaseActivity<ServerViewModel, ActivityIdentityGroupManageBinding>() {

    companion object {
        /**
         * Nothing is launched when serverId is null. The id is passed under serverIdKey, which
         * initData reads back.
         */
        fun start(context: Context, serverId: String?) {
            serverId?.let {
                context.startActivity(
                    Intent(
                        context,
                        IdentityGroupManageActivity::class.java
                    ).putExtra(serverIdKey, serverId)
                )
            }
        }

        var serverIdKey = "KEY_SERVER_ID"
    }

    /**
     * Highest order reported for the current user by the last successful load. It is null until
     * then and is forwarded unchanged to the edit screen.
     */
    private var selfHighestOrder: Int? = null

    /**
     * Group with tab 1 from the last load, shown in the tv_all header rather than in the list. It
     * stays null until a load succeeds, and until then onEditClick does nothing.
     */
    private var allGroup: IdentityGroup? = null
    private val mIdentityGroupManageAdapter: IdentityGroupManageAdapter by lazy { IdentityGroupManageAdapter() }
    private var serverId = ""

    override fun getLayoutId(): Int = R.layout.activity_identity_group_manage

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener { onBackClick(it) }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.identity_group_manage)
    }

    override fun initData(savedInstanceState: Bundle?) {
        ClickHandler().let {
            binding.clickHandler = it
        }

        // A missing extra becomes an empty id, which is still sent to loadIdentityGroups.
        serverId = intent.getStringExtra(serverIdKey) ?: ""
        observeMemberAddBus()
        setupRecyclerView()
        viewModel.loadIdentityGroups(serverId)
    }

    private fun setupRecyclerView() {
        findViewById<NestedRecyclerView>(R.id.nrv_identity).adapter = mIdentityGroupManageAdapter
        mIdentityGroupManageAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 10085 and result code 10086 are merged; anything else is
        // ignored.
        if (requestCode == 10085 && resultCode == 10086) {
            data?.getSerializableExtra(EditIdentityGroupActivity.identityGroupKey)?.let { group ->
                (group as? IdentityGroup)?.let { editGroup ->
                    // 判断编辑群组是否是默认群组（全体成员）
                    var isAllGroup = false
                    // An edited header group replaces allGroup and its label. Otherwise every list
                    // row with the same group_id is replaced by the edited copy and redrawn.
                    if (allGroup?.group_id == editGroup.group_id) {
                        isAllGroup = true
                        allGroup = editGroup
                        findViewById<TextView>(R.id.tv_all).setText(allGroup?.name)
                    }
                    if (!isAllGroup) {
                        var count = 0
                        mIdentityGroupManageAdapter.data.forEach {
                            if (it.group_id == editGroup.group_id) {
                                // Replacing by index keeps the list size, so forEach keeps walking
                                // the same positions; count tracks that index.
                                mIdentityGroupManageAdapter.data[count] = editGroup
                                mIdentityGroupManageAdapter.notifyItemChanged(count)
                            }
                            count++
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理身份组
     */
    private fun setIdentityGroups(list: ArrayList<IdentityGroup>) {
        val identityGroups = ArrayList<IdentityGroup>()
        // If several groups have tab 1, each one overwrites allGroup and the header, so the last
        // one wins. setList then replaces the whole adapter list.
        list.forEach { group ->
            if (group.tab == 1) {
                allGroup = group
                findViewById<TextView>(R.id.tv_all).setText(allGroup?.name)
            } else {
                identityGroups.add(group)
            }

        }
        mIdentityGroupManageAdapter.setList(identityGroups)
    }

    private fun observeMemberAddBus() {
        LiveEventBus.get("BUS_IDENTITY_GROUP_ADD_MEMBER", IdentityGroupMemberCount::class.java)
            .observe(this) {
                onMemberCountChanged(it)
            }
    }

    /**
     * Updates every row whose group_id matches; an event that arrives before any load matches
     * nothing. Type 1 adds and type 2 subtracts, clamping at zero: 3 members minus 5 gives max(-2,
     * 0) = 0. A null count starts at 0, and any other type changes nothing.
     */
    private fun onMemberCountChanged(memberCount: IdentityGroupMemberCount) {
        var count = 0
        mIdentityGroupManageAdapter.data.forEach {
            if (it.group_id == memberCount.groupId) {
                val groupCount = mIdentityGroupManageAdapter.data[count].count ?: 0L
                when (memberCount.type) {
                    // 增加身份组成员
                    1 -> {
                        mIdentityGroupManageAdapter.data[count].count = groupCount + memberCount.count
                        mIdentityGroupManageAdapter.notifyItemChanged(count)
                    }
                    // 移除身份组成员
                    2 -> {
                        val groupCountNew = groupCount - memberCount.count
                        mIdentityGroupManageAdapter.data[count].count = max(groupCountNew, 0L)
                        mIdentityGroupManageAdapter.notifyItemChanged(count)
                    }
                }
            }
            count++
        }
    }

    override fun createObserver() {
        viewModel.identityGroupResult.observe(this) {
            handleResultState(it)
        }
    }

    private fun handleResultState(resultState: ResultState<ServerIdentityGroup>) {
        // A null identity_groups leaves the current list untouched, but selfHighestOrder is still
        // replaced on success. A failure only shows the error message.
        parseState(resultState, { serverIdentityGroup->
            serverIdentityGroup.identity_groups?.apply {
                setIdentityGroups(this)
            }
            selfHighestOrder = serverIdentityGroup.self_highest_order
        }, { error ->
            ToastUtils.showShort(error.errorMsg)
        })
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row that is not an IdentityGroup is ignored.
        val group = (adapter.data[position] as? IdentityGroup) ?: return
        EditIdentityGroupActivity.start(this, group, selfHighestOrder)
    }

    /**
     * Bound to the layout as clickHandler. The feature and more buttons only show a placeholder
     * toast.
     */
    inner class ClickHandler {
        fun onFeatureClick() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
        }

        fun onMoreClick() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
        }

        fun onEditClick() {
            val group = allGroup ?: return
            EditIdentityGroupActivity.start(this@IdentityGroupManageActivity, group, selfHighestOrder)
        }
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }
}
