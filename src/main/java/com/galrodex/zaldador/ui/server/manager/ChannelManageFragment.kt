/*
 * Shows a channel's management panel: its name and description, a paged member list, and entries
 * for invite, notification settings, search, settings and visibility management. initView reads
 * the three IDs from the arguments that newInstance builds, asks for the channel info and the
 * first member page, wires the listeners and applies the privilege-based UI. Results come back
 * through the view model LiveData observed in createObserver. The cursor field drives member
 * paging, and the view mode from the channel info combines with the privilege map in GApp to
 * decide whether the manage entry shows; event-bus messages re-run that check or reload the
 * members.
 */
package com.galrodex.zaldador.ui.server.manager

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.common.MessageRemindLiveData
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.FragmentGroupChatManageBinding
import com.galrodex.zaldador.ui.channel.ChannelSettingActivity
import com.galrodex.zaldador.ui.channel.ChannelViewModel
import com.galrodex.zaldador.ui.channel.WhoCanSeeActivity
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.leftPanel.adapter.GroupMemberAdapter
import com.galrodex.zaldador.ui.server.search.ui.CHSearchActivity
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.widget.dialog.ChannelMessageNotifySettingDialogFragment
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.MsgTip
import com.galrodex.model.bean.ViewMode
import com.galrodex.model.bean.mqtt.PrivilegeChangeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus

class ChannelManageFragment: BaseFragment<ChannelViewModel, FragmentGroupChatManageBinding>(), View.OnClickListener {
    companion object {

        /**
         * @param groupID 群聊ID
         */
        fun newInstance(circleID: String, platformID: String, groupID: String) : ChannelManageFragment {
            // The circle ID is stored under KEY_SERVER_ID; initView reads these same keys back and
            // falls back to empty strings, and an empty platform ID switches every request to the
            // group ID.
            val fragment = ChannelManageFragment()
            val args = Bundle()
            args.putString("KEY_GROUP_ID", groupID)
            args.putString("KEY_SERVER_ID", circleID)
            args.putString("KEY_PLATFORM_ID", platformID)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Paging position for member requests; empty means first page, so handleMemberList replaces
     * the list, otherwise it appends, then stores the returned next_cursor here.
     */
    private var cursor: String = ""
    private val pageSize: Int = 20
    /**
     * 圈子ID
     */
    private var serverId: String = ""
    /**
     * 平台ID
     */
    private var platformId: String = ""

    /**
     * 群聊ID
     */
    private var groupId: String = ""

    private var memberAdapter: GroupMemberAdapter = GroupMemberAdapter()
    private var channelName = ""
    /**
     * Starts as everyone-can-see, so the manage entry stays hidden until channel info arrives with
     * another mode; it is also handed to WhoCanSeeActivity.
     */
    var viewMode = ViewMode.ALL_CAN_SEE.type
    /**
     * Scoped to this fragment through ViewModelProvider(this); serves the share link and
     * message-tip updates.
     */
    private val circleViewModel by lazy {
        ViewModelProvider(this).get(CircleViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_group_chat_manage

    override fun initView(savedInstanceState: Bundle?) {
        // The IDs must be read before the requests below, which all build on them.
        arguments?.let {
            groupId = it.getString("KEY_GROUP_ID", "")
            serverId = it.getString("KEY_SERVER_ID", "")
            platformId = it.getString("KEY_PLATFORM_ID", "")
        }
        memberAdapter.setEmptyView(R.layout.layout_empty)
        memberAdapter.loadMoreModule.isEnableLoadMore = false
        mDatabind.rlvMember.adapter = memberAdapter
        requestChannelInfo()
        requestMemberList()
        bindListeners()
        updatePermissionUi()
        observeEventBus()
    }

    /**
     * Clearing the cursor makes the reply go through the replace branch of handleMemberList, so
     * the reload starts from the first page.
     */
    private fun resetMembers() {
        memberAdapter.loadMoreModule.isEnableLoadMore = false
        cursor = ""
        requestMemberList()
        memberAdapter.setList(mutableListOf<ChannelMember>())
    }

    /**
     * The settings entry is only dimmed to half opacity without privilege 3 or 23 and stays
     * clickable, with onClick showing a toast instead; the manage entry needs both privileges plus
     * a non-public view mode, so holding only 3 gives full-opacity settings and a hidden manage
     * entry.
     */
    private fun updatePermissionUi() {
        if (hasAnyManagePrivilege()) {
            mDatabind.txtSetting.alpha = 1f
        } else {
            mDatabind.txtSetting.alpha = 0.5f
        }
        if (hasManagePrivilege() && viewMode != ViewMode.ALL_CAN_SEE.type) {
            mDatabind.txtManage.visible()
        } else {
            mDatabind.txtManage.gone()
        }
    }

    /**
     * All five text entries share onClick, which dispatches on view ID.
     */
    override fun bindListeners() {
        mDatabind.txtInvite.setOnClickListener(this)
        mDatabind.txtNoti.setOnClickListener(this)
        mDatabind.txtSearch.setOnClickListener(this)
        mDatabind.txtSetting.setOnClickListener(this)
        mDatabind.txtManage.setOnClickListener(this)
        memberAdapter.loadMoreModule.setOnLoadMoreListener {
            memberAdapter.loadMoreModule.isEnableLoadMore = true
            requestMemberList()
        }
        // Tapping a member's avatar or title opens that member's info dialog, passing the circle
        // ID alongside their uid.
        memberAdapter.addChildClickViewIds(R.id.ivMemberAvatar, R.id.tv_user_title)
        memberAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.ivMemberAvatar, R.id.tv_user_title -> {
                    if (activity != null) {
                        val data = memberAdapter.data[position] as ChannelMember
                        UserInfoDialogFragment.newInstance(data.uid, serverId).show(
                            childFragmentManager, "PersonalInfo"
                        )
                    }
                }
            }
        }
        // Load more may trigger automatically, even when the first page doesn't fill the screen.
        memberAdapter.loadMoreModule.isAutoLoadMore = true
        memberAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    /**
     * With a blank platform ID the info is asked by group ID with 1 as the second argument,
     * otherwise by platform ID with 0.
     */
    private fun requestChannelInfo() {
        if (platformId.isBlank()) {
            viewModel.getGroupInfo(groupId, 1, 0)
        } else {
            viewModel.getGroupInfo(platformId, 0, 0)
        }
    }

    private fun requestMemberList() {
        // As in requestChannelInfo: with no platform ID (a sub group) the members are asked by
        // group ID, as a small group.
        if (platformId.isBlank()) {
            viewModel.getServerChannelMembers(groupId, ChannelType.TEXT.type, cursor, pageSize, GroupBiz.GROUP_SMALL.value)
        } else {
            viewModel.getServerChannelMembers(platformId, ChannelType.TEXT.type, cursor, pageSize, GroupBiz.GROUP_SERVER.value)
        }
    }

    override fun createObserver() {
        viewModel.getGroupInfoResult().observe(this) {
            parseState(it, {
                channelName = it.name
                mDatabind.txtName.text = it.name
                // TextUtils.isEmpty treats null as empty too, so a missing description hides the
                // line.
                mDatabind.txtDesc.visibility = if (TextUtils.isEmpty(it.overview)) View.GONE else View.VISIBLE
                mDatabind.txtDesc.text = it.overview
                viewMode = it.view_mode
                // Records the view mode in the global map keyed by circle ID, not by channel.
                GApp.getReleaseModeMap()[serverId] = it.view_mode
                // Repeats the check from updatePermissionUi because viewMode has just changed.
                if (hasManagePrivilege() && viewMode != ViewMode.ALL_CAN_SEE.type) {
                    mDatabind.txtManage.visible()
                } else {
                    mDatabind.txtManage.gone()
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        viewModel.getChannelMembersResult().observe(this) {
            parseState(it, {
                handleMemberList(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
                // Marks the load-more footer as failed so the page can be tried again.
                memberAdapter.loadMoreModule.loadMoreFail()
            })
        }
        // Only reminders for this channel's platform ID apply; ALL shows the bell icon, AT the at
        // icon, and any other value leaves the current icon in place because the drawable is null.
        MessageRemindLiveData.liveData.observe(this) {
            if (it.getChannelId() != platformId) return@observe
            val drawable = if (it.getMsgTip() == MsgTip.ALL.type) {
                ContextCompat.getDrawable(mActivity, R.drawable.ic_channel_manage_bell_notice)
            } else {
                if (it.getMsgTip() == MsgTip.AT.type) {
                    ContextCompat.getDrawable(mActivity, R.drawable.ic_channel_manage_bell_at)
                } else {
                    null
                }
            }
            drawable?.let {
                // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
                // minimum size first.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                mDatabind.txtNoti.setCompoundDrawables(null, it, null, null)
            }
        }
        // On success the stored reminder is changed and reposted, which re-triggers the observer
        // above and swaps the bell icon; nothing happens when no reminder is held yet.
        circleViewModel.channelMsgTipResult.observe(this) {
            parseState(it, {
                MessageRemindLiveData.liveData.value?.let { remindTip ->
                    remindTip.setMsgTip(it.msg_tip)
                    MessageRemindLiveData.liveData.postValue(remindTip)
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        circleViewModel.shareLinkResult.observe(this) {
            // The link result is filled with this channel's name and circle ID before the share
            // dialog is shown.
            parseState(it, {
                it.shareType = 1
                it.channelName = channelName
                it.mServerID = serverId
                ShareBottomDialog.newInstance(it).show(childFragmentManager, "share")
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    /**
     * Example: the first page with cursor "" replaces the list, next_cursor "abc" is stored and
     * the footer completes; the next page appends; an empty next_cursor ends paging and disables
     * load more. Null members are skipped when appending.
     */
    private fun handleMemberList(it: ChannelMemberListBean) {
        val members = it.members
        if (TextUtils.isEmpty(cursor)) {
            memberAdapter.setList(members)
        } else {
            members?.let { it1 ->
                memberAdapter.addData(it1)
            }
        }
        if (TextUtils.isEmpty(it.next_cursor)) {
            memberAdapter.loadMoreModule.isEnableLoadMore = false
            memberAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            cursor = it.next_cursor ?: ""
            memberAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 检测是否具有管理权限
     */
    private fun hasManagePrivilege() : Boolean {
        // Both privilege 3 and privilege 23 must be held for the current circle.
        return PrivilegeConstant.hasPrivilege(GApp.privilegeMap[serverId], 3) &&
                PrivilegeConstant.hasPrivilege(GApp.privilegeMap[serverId], 23)
    }

    /**
     * Either privilege alone is enough here, so settings can open where the manage entry stays
     * hidden.
     */
    private fun hasAnyManagePrivilege() : Boolean {
        return PrivilegeConstant.hasPrivilege(GApp.privilegeMap[serverId], 3) ||
                PrivilegeConstant.hasPrivilege(GApp.privilegeMap[serverId], 23)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.txtInvite -> {
                circleViewModel.getShareLink(serverId)
            }
            R.id.txtNoti -> {
                // Without a stored reminder there is no current tip to show, so no dialog opens.
                val msgTip = MessageRemindLiveData.liveData.value?.getMsgTip() ?: return
                val dialog = ChannelMessageNotifySettingDialogFragment(msgTip, platformId, channelName)
                // The chosen tip is sent through circleViewModel, and its result reaches the
                // channelMsgTipResult observer.
                dialog.setOnConfirm { platformID, newTip ->
                    circleViewModel.updateChannelMsgTip(platformID!!, newTip)
                }
                dialog.setGravity(Gravity.BOTTOM)
                dialog.show(childFragmentManager, "ChannelMessageNotifySettingDialogFragment")
            }
            R.id.txtSearch -> {
                CHSearchActivity.start(requireActivity(), serverId, platformId, groupId, channelName)
            }
            R.id.txtSetting -> {
                // The privilege is checked again at tap time, since it may have changed since the
                // UI was drawn.
                if (hasAnyManagePrivilege()) {
                    ChannelSettingActivity.start(requireActivity(), serverId, platformId)
                } else {
                    ToastUtils.showShort(R.string.no_permission_temporarily)
                }
            }
            R.id.txtManage -> {
                // Passes the view mode last received from the channel info.
                WhoCanSeeActivity.start(requireContext(), serverId, platformId, viewMode)
            }
        }
    }

    private fun observeEventBus() {
        // Privilege changes for other circles are ignored; kick or block events reload members
        // whatever their payload, while refresh events reload only when the payload equals this
        // circle ID.
        LiveEventBus.get("BUS_SERVER_PRIVILEGE_CHANGE", PrivilegeChangeBean::class.java)
            .observe(this) {
                if (it.server_id == serverId) {
                    updatePermissionUi()
                }
            }
        LiveEventBus.get("BUS_KICK_AND_BLOCK_SERVER_MEMBER", String::class.java).observe(this) {
            resetMembers()
        }
        LiveEventBus.get("BUS_REFRESH_SERVER_MEMBER", String::class.java).observe(this) {
            if (it == serverId) {
                resetMembers()
            }
        }
    }

}
