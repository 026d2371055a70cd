/*
 * Hosts the chat screen for one group channel of a server, driving a ChatView, a
 * GroupChatPresenter, an @-mention child fragment and media pickers. initData reads the
 * newInstance arguments, starts loading channel and top-message data, builds the shared chatInfo
 * and creates the presenter. Results come back through LiveData observers registered in
 * createObserver and through LiveEventBus keys registered in observeLiveEvents. Those callbacks
 * share the fields serverId, channelId, groupId, group, privilege, presenter and timer. Methods
 * that dereference group or presenter with !! must run only after those fields are set.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.weight.dialog.IMMessageHandleDialog
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.FragmentGroupChatBinding
import com.galrodex.zaldador.ext.formatDurationChinese
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.setupUnreadCount
import com.galrodex.zaldador.ui.channel.WhoCanSeeActivity
import com.galrodex.zaldador.ui.message.FriendRequestViewModel
import com.galrodex.zaldador.ui.robot.vm.RobotStoreViewModel
import com.galrodex.zaldador.ui.robot.vm.ShortcutsViewModel
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleReportReasonActivity
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.mqtt.MqttSubscribeUtils
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.AtSelectMemberDlg
import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.helper.ChatLayoutSetting
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.ChatReadBean
import com.galrodex.model.bean.GroupV2
import com.galrodex.model.bean.MsgOptType
import com.galrodex.model.bean.RecallType
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.model.bean.SlowMode
import com.galrodex.model.bean.bus.ModifyGroupBean
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.model.bean.mqtt.GroupCloseSlowModeBean
import com.galrodex.model.bean.mqtt.GroupHasTalkingBean
import com.galrodex.model.bean.mqtt.PrivilegeChangeBean
import com.galrodex.model.bean.mqtt.ShortcutsChangeBean
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.dod.GroupWelcomBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo
import kotlin.jvm.internal.Ref

/**
 * viewModel is the CircleViewModel from BaseFragment; it issues every channel, member,
 * top-message, link and revoke request made here, and binding is the generated view binding for
 * fragment_group_chat.
 */
class GroupChatFragment :
    BaseFragment<CircleViewModel, FragmentGroupChatBinding>() {
    /**
     * Stays null until setupChatIfGroup runs initPresenter; each call to loadGroupAndEnter
     * replaces it with a new instance. Event callbacks use ?. and skip when it is null, but
     * bindChatInfo uses !! and so requires it.
     */
    var presenter: GroupChatPresenter? = null
    /**
     * Set by initAtFragment and hosted inside chatAtLayout; the input listener calls refresh,
     * onAtAllSent and onSendAtMessage on it.
     */
    var atFragment: GroupAtFragment? = null
    /**
     * Copied into chatInfo by loadGroupAndEnter only when non-null, so a message to jump to must
     * be assigned before initData runs.
     */
    var locateMessage: TUIMessageBean? = null
    /**
     * The only ban countdown timer; startBanCountdown cancels it before starting another, and
     * onDestroyView cancels it.
     */
    var timer: CountDownTimer? = null
    /**
     * Activity-scoped, so the group title text it carries is shared with other fragments of the
     * same activity.
     */
    var groupViewModel: GroupViewModel? = null
    // createObserver, which observes it, runs before initData
    private val friendRequestViewModel by lazy { ViewModelProvider(this)[FriendRequestViewModel::class.java] }
    /**
     * Activity-scoped; its nameCard LiveData supplies the server nickname that chatInfo shows.
     */
    private var circleAppViewModel: CircleAppViewModel? = null
    /**
     * refreshInputHint and bindChatInfo dereference this with !!, so they must not run while it is
     * null; every other reader uses ?. or a null check and skips.
     */
    var group: GroupV2? = null
    /**
     * Set to true by the first shortcuts handler and false by the second, so it reflects the
     * latest shortcut load.
     */
    var chatReady: Boolean = false
    /**
     * Built on the first showAtMemberDialog call and reused after that, so its listeners are
     * attached only once.
     */
    private var atDialog: AtSelectMemberDlg? = null
    /**
     * Recomputed from isServerAdmin each time privilegeResult's first handler runs; isAtEnabled
     * exposes it.
     */
    var atEnabled: Boolean = false
    /**
     * Set to true by the first friendRequestResult handler and never reset in this class.
     */
    var inviteFlag: Boolean = false
    /**
     * Read from tempJoinKey; syncCloudGroup acts only when it is true.
     */
    var isTempJoin: Boolean = false
    /**
     * Holds the last message whose top action was clicked, before the operate request is sent.
     */
    var topMessage: TUIMessageBean? = null

    /**
     * Maps a view id to a found View. findViewById fills it, and onDestroyView clears it so a
     * recreated view never gets views from the old layout.
     */
    private val viewCache
            : MutableMap<Int, View> = LinkedHashMap()


    /**
     * Fragment-scoped and created lazily, on its first use in createObserver.
     */
    val mRobotStoreViewModel: RobotStoreViewModel by lazy {
        ViewModelProvider(this@GroupChatFragment)
            .get(
                RobotStoreViewModel::class.java
            )
    }

    /**
     * Fragment-scoped; initData and the shortcuts bus event both call getShortcuts(channelId,
     * false), and createObserver observes the result.
     */
    private val mShortcutsViewModel: ShortcutsViewModel by lazy {
        ViewModelProvider(this@GroupChatFragment)
            .get(
                ShortcutsViewModel::class.java
            )
    }
    /**
     * Empty until initData reads circleIdKey. It keys GApp's role and privilege maps and filters
     * every server-level bus event.
     */
    var serverId: String = ""
    /**
     * When non-empty, it is used instead of groupId for getChannelInfo, and it is the MQTT channel
     * subscribed in bindChatInfo.
     */
    var channelId: String = ""
    /**
     * The IM group id. It becomes chatInfo.id, the conversation id for reports, and the match key
     * for slow-mode events.
     */
    var groupId: String = ""
    /**
     * Starts from groupNameKey and is overwritten whenever groupViewModel posts a different title.
     */
    private var chatName: String = ""
    /**
     * An empty value means loadGroupAndEnter falls back to CacheUtil.getUserNickname.
     */
    private var serverNickName: String = ""
    /**
     * An empty string means no top message; onRevokeCallBackToHideTopView never matches it.
     */
    var topMessageId: String = ""
    /**
     * Keeps the untrimmed link from the last link click while parseLink runs.
     */
    var lastHttpLink: String = ""
    /**
     * The privilege string that hasSlowModePrivilege checks. It starts from privilegeKey and is
     * replaced by this server's privilege-change events.
     */
    private var privilege: String = ""
    /**
     * Passed to ThinkingDataUtils.trackChannel. It is 2 unless commendKey provides another value.
     */
    var commendType: Int = 2
    var members: ArrayList<ChannelMember> = arrayListOf()
    /**
     * The one GroupInfo instance for this chat. loadGroupAndEnter, the search-locate event and the
     * nameCard observer all change it in place, and the same object goes to the presenter and the
     * chat layout.
     */
    val chatInfo = GroupInfo()

    /**
     * 设置聊天状态
     *
     * @param status 聊天状态
     * @param showTips 是否显示Toast提示
     *
     * 根据不同的聊天状态设置界面元素,并根据需要显示Toast提示:
     * - 状态为2且showTips为true,显示不能发言的提示
     * - 状态为3,显示加入群组才能发言的提示
     * - 状态为1,设置为禁止发言,隐藏输入框
     */
    fun setChatStatus(status: Int, showTips: Boolean) {
        // Only status 0 shows the input. Every other value hides it with INVISIBLE, which keeps
        // its layout space; for example, status 3 hides the input and shows the join button
        // instead.
        binding.chatLayout.inputLayout.visibility =
            if (status == 0) View.VISIBLE else View.INVISIBLE
        // When group is still null, the new status is not stored anywhere and only the UI changes.
        group?.chat_status = status
        when (status) {
            // Status 1 shows the bottom bar with the forbidden-speech text and no join button; the
            // toast appears only when showTips is true.
            1 -> {  //禁止发言
                binding.clBottomLayout.visibility = View.VISIBLE
                binding.txtJoinServer.visibility = View.GONE
                binding.tvTips.text = getString(R.string.forbidden_speech_tips)
                if (showTips) {
                    ToastUtils.showShort(getString(R.string.forbidden_speech_toast))
                }
            }

            // Status 2 uses the same string for the bar text and the toast.
            2 -> {  //不能发言
                binding.clBottomLayout.visibility = View.VISIBLE
                binding.txtJoinServer.visibility = View.GONE
                binding.tvTips.text = getString(R.string.not_has_speak_permission_tips)
                if (showTips) {
                    ToastUtils.showShort(getString(R.string.not_has_speak_permission_tips))
                }
            }

            // Status 3 is the only case that shows the join button, and it never toasts, even when
            // showTips is true.
            3 -> {  //未加入群组
                binding.clBottomLayout.visibility = View.VISIBLE
                binding.txtJoinServer.visibility = View.VISIBLE
                binding.tvTips.text = getString(R.string.join_group_can_send_msg_tips)
            }

            else -> {
                // 其他聊天状态
                binding.clBottomLayout.visibility = View.GONE
                // This branch covers status 0 and any unknown value. The bottom bar is removed
                // with GONE, and with showTips the cancel-forbidden-speech toast is shown.
                if (showTips) {
                    ToastUtils.showShort(getString(R.string.cancle_forbidden_speech_toast))
                }
            }
        }
    }

    /**
     * 临时加入的群组在未加入圈子时交由 QCloudManager 处理
     */
    fun syncCloudGroup() {
        // 检查当前群组是否为临时加入的群组
        if (isTempJoin) {
            // 检查当前群组是否已加入圈子
            if (group?.has_join_circle == false) {
                // Runs only for a temporary join whose group is loaded and reports has_join_circle
                // as false. A null group compares unequal to false, so nothing is synced.
                QCloudManager.getInstance().syncGroup(groupId)
            }
        }
    }

    /**
     * 刷新输入提示方法
     *
     * 刷新输入框的提示文字
     */
    fun refreshInputHint() {
        // 设置输入框提示文字
        binding.chatLayout.setInputHintText(
            String.format(
                getString(R.string.txt_input_send_to_tips),
                chatInfo.chatName
            )
        )
        // 慢速模式关闭时可直接输入,开启时只有拥有权限者可输入
        if (group!!.slow_mode == SlowMode.SLOW_MODE_CLOSE.value) {
            // Slow mode is closed, so anyone may type, and the send-to hint set just above stays.
            binding.chatLayout.inputLayout.setReadMode(false)
        } else {
            // Slow mode is on. Holders of privilege 3 or 23 may still type, but their hint is
            // replaced with the slow-mode notice.
            if (hasSlowModePrivilege()) {
                binding.chatLayout.inputLayout.setReadMode(false)
                // 设置输入框提示文本为慢速模式提示
                binding.chatLayout.setInputHintText(getString(R.string.slow_mode_start_up))
            } else {
                // Slow mode is on and the privilege check fails, so the input is put into read
                // mode and the send-to hint is kept.
                binding.chatLayout.inputLayout.setReadMode(true)
            }
        }

    }

    /**
     * 显示@成员选择对话框
     *
     * @param members 成员列表
     */
    fun showAtMemberDialog(members: ArrayList<ChannelMember>?) {
        // 如果@成员选择对话框为空
        atDialog ?: let {
            // 创建@成员选择对话框
            atDialog = AtSelectMemberDlg(requireContext()).apply {
                // 设置@成员搜索监听器
                setOnSearchMemberListener(object :
                    AtSelectMemberDlg.OnSearchMemberListener {
                    // 搜索成员方法
                    override fun onSearch(searchText: String) {
                        // 调用ViewModel的搜索成员方法
                        viewModel.searchMember(serverId, channelId, searchText)
                    }

                    // 选择成员方法
                    override fun onMemberClick(item: ChannelMember, position: Int) {
                        // A null, empty or blank nickname falls back to uname. The trailing space
                        // lets the user keep typing after the inserted mention.
                        val name = if (item.nickname.isNullOrBlank()) {
                            "${item.uname} "
                        } else {
                            "${item.nickname} "
                        }
                        // 选择成员方法
                        binding.chatLayout.inputLayout.addInputText(name, item.uid)
                        // This runs only from a click inside the shown dialog, so atDialog is
                        // already assigned and !! holds.
                        getAtSelectMemberDlg()!!.dismiss()
                    }
                })
            }
        }
        // Copying into a fresh list means a null or empty argument gives the dialog an empty list,
        // and the dialog never holds the caller's list.
        val list = arrayListOf<ChannelMember>()   // 临时成员列表
        if (!members.isNullOrEmpty()) {
            list.addAll(members)
        }
        // 设置@成员选择对话框成员列表
        atDialog!!.setMembers(list)
        // 显示@成员选择对话框
        atDialog!!.show()
    }

    /**
     * 开始禁言倒计时
     *
     * 该函数用于开始禁言倒计时,如果当前时间小于禁言时间,则禁言倒计时有效
     * 首先取消之前的定时器,然后判断当前时间与禁言时间的关系,如果禁言时间晚于当前时间,则开始禁言倒计时,并设置输入框状态为禁言
     * 如果禁言时间早于当前时间,则设置输入框状态为未禁言
     */
    private fun startBanCountdown() {
        // 取消之前的定时器
        timer?.cancel()
        // Cleared before the check, so the not-banned branch leaves no timer behind.
        timer = null

        // 判断当前时间是否小于禁言时间
        if (GApp.getBanTalkEndTime() > System.currentTimeMillis()) {
            // 设置输入框状态为禁言
            binding.chatLayout.setBanTalk(true)
            // Remaining time in ms from a second clock read. For example, an end time 60000 ms
            // ahead gives a 60000 ms timer that ticks every 1000 ms, about 60 updates.
            val start = GApp.getBanTalkEndTime() - System.currentTimeMillis()
            // 开始禁言倒计时
            val timer = object : CountDownTimer(start, 1000) {
                // Each tick rewrites the input's forbidden-speak text with the remaining time
                // formatted by formatDurationChinese.
                override fun onTick(millisUntilFinished: Long) {
                    // 设置输入框提示文本为禁言时间
                    binding.chatLayout.inputLayout.setForbiddenSpeakTime(
                        getString(
                            R.string.prohibition_time_reminder,
                            millisUntilFinished.formatDurationChinese()
                        )
                    )
                }

                // Calling startBanCountdown again re-reads GApp's end time. If the ban was
                // extended meanwhile, a new countdown starts; otherwise the input is unbanned.
                override fun onFinish() {
                    // 递归调用开始禁言倒计时函数
                    startBanCountdown()
                }
            }
            // The local name shadows the field, so the field must be assigned explicitly for later
            // calls and onDestroyView to cancel this timer.
            this.timer = timer
            timer.start()
        } else {
            // 设置输入框状态为未禁言
            binding.chatLayout.setBanTalk(false)
        }
    }

    /**
     * Both dialog callbacks get the same JoinDialogNoOpAction object. The dialog is shown on the
     * parent's fragment manager under tag joinServer, so it belongs to the parent, not to this
     * fragment.
     */
    fun showJoinDialog(bean: SearchCircleBean) {
        val dlg = JoinServerDialogFragment(bean)
        dlg.onJoinCallback = JoinDialogNoOpAction
        dlg.onDismissCallback = JoinDialogNoOpAction
        dlg.show(parentFragmentManager, "joinServer")
    }

    /**
     * Every observer is bound to the fragment's own lifecycle. All of them are registered once, at
     * the start of initData.
     */
    private fun observeLiveEvents() {
        // 定义一个LiveEventBus监听器,用于接收群组信息更改事件
        LiveEventBus.get(
            "BUS_KEY_REFRESH_GROUP_INFO",
            ModifyGroupBean::class.java
        )
            .observe(this@GroupChatFragment) {
                // The title is replaced by any ModifyGroupBean name, with no server or group id
                // check.
                binding.tvGroupTitle.text = it.name
            }

        LiveEventBus.get(
            "BUS_KEY_CIRCLE_HAS_TALKING",
            CircleHasTalkingBean::class.java
        )
            .observe(this@GroupChatFragment) {
                // Only a ban event for this server restarts the countdown, which then re-reads the
                // end time from GApp.
                if (it.server_id == serverId) {
                    startBanCountdown()
                }
            }

        LiveEventBus.get(
            "BUS_KEY_GROUP_HAS_TALKING",
            GroupHasTalkingBean::class.java
        )
            .observe(this@GroupChatFragment) {
                if (it.cid == serverId && it.gid == channelId) {

                }
            }

        LiveEventBus.get(
            "BUS_KEY_SYNC_CIRCLE_NAME_CARD",
            String::class.java
        )
            .observe(this@GroupChatFragment) {
                if (!TextUtils.isEmpty(it)) {
                }
            }

        LiveEventBus.get(
            "BUS_KEY_SET_CHAT_READ_STATUS",
            ChatReadBean::class.java
        )
            .observe(this@GroupChatFragment) {
                // Forwards to handleReadStatus, which returns early when the chat view or
                // presenter is missing.
                handleReadStatus(it)
            }

        LiveEventBus.get(
            "BUS_KEY_SET_CHAT_AT_VIEW_STATUS",
            Boolean::class.java
        )
            .observe(this@GroupChatFragment) {
                // true shows the @-mention container and false removes it with GONE.
                if (it) {
                    binding.chatLayout.chatAtLayout.visibility = View.VISIBLE
                } else {
                    binding.chatLayout.chatAtLayout.visibility = View.GONE
                }
            }

        LiveEventBus.get(
            "BUS_SEARCH_MESSAGE_TO_CHANNEL",
            ChatInfo::class.java
        ).observe(this@GroupChatFragment) {
            // The adapter is reset first. The search hit is then rebuilt into a message bean and
            // chatInfo is set again, so the list reloads around that message.
            binding.chatLayout.resetAdapterData()
            val latMessage =
                ChatMessageBuilder.buildMessage(it.locateMessage.timMessage)
            // Stored on the shared chatInfo, so every later setChatInfo call also carries this
            // locate message.
            chatInfo.locateMessage = latMessage
            binding.chatLayout.setChatInfo(chatInfo)
        }

        LiveEventBus.get(
            "BUS_GROUP_CLOSE_SLOW_MODE",
            GroupCloseSlowModeBean::class.java
        ).observe(this@GroupChatFragment) {
            // Both checks are needed. The event must target this IM group, and group must exist
            // because refreshInputHint dereferences it with !!.
            if (it.im_group == groupId && group != null) {
                group?.slow_mode = it.mode
                refreshInputHint()
            }
        }

        LiveEventBus.get(
            "BUS_SERVER_PRIVILEGE_CHANGE",
            PrivilegeChangeBean::class.java
        ).observe(this@GroupChatFragment) {
            // Both fields must be present, and only this server's change re-checks the input state
            // and the ban state.
            if (it.server_id != null && it.privilege != null) {
                if (it.server_id == serverId) {
                    privilege = it.privilege
                    // When group is still null, refreshInputHint is skipped, but the new privilege
                    // string stays stored for the next call.
                    if (group != null) refreshInputHint()
                    startBanCountdown()
                }
            }
        }

        LiveEventBus.get(
            "BUS_CHANNEL_ADD_OR_DELETE_SHORTCUTS",
            ShortcutsChangeBean::class.java
        ).observe(this@GroupChatFragment) {
            // Only changes for this server and channel refetch shortcuts; the result arrives
            // through shortcutsResult.
            if (it.server_id == serverId && it.channel_id == channelId) {
                mShortcutsViewModel.getShortcuts(channelId, false)
            }
        }

        LiveEventBus.get(
            "BUS_ROBOT_ATTENDANCE_STATUS_CHANGE",
            Number::class.java
        ).observe(this@GroupChatFragment) {
            // A value of 0 is ignored. Any other Number is converted to Long for the presenter,
            // and nothing happens if there is no presenter yet.
            if (it != 0) {
                presenter?.setMsgAttendanceStatus(it.toLong())
            }
        }
    }

    /**
     * Posts index 0 on the content-switch key. It runs after reload clicks, server joins, channel
     * leaves, channel-info errors and the 10053/10054 activity result.
     */
    private fun postChatTabIndex() {
        LiveEventBus.get<Int>("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX")
            .post(0)
    }

    /**
     * Lets the at-dialog's click listener reach the dialog it belongs to.
     */
    fun getAtSelectMemberDlg(): AtSelectMemberDlg? {
        return atDialog
    }

    private fun loadGroupData() {
        // Requests only the top-message info for groupId, despite the method's name; the result
        // goes to TopMessageHandler through topMessageInfoResult.
        viewModel.getTopMessageInfo(groupId)
    }

    /**
     * Requires group and presenter to be set, and GApp.getServerRoles to contain serverId, because
     * all three are dereferenced with !!. It then updates the layout, the input state and the MQTT
     * channel subscription.
     */
    fun bindChatInfo(chatInfo: GroupInfo) {
        val groupWelcomBean = GroupWelcomBean().apply {
            channelID = channelId
            channelName = chatInfo.chatName
            isServerOwner = group!!.is_master
            viewMode = group!!.view_mode
            // A role of 1 or 2 counts as master. For example, role 2 gives true and role 3 gives
            // false.
            isMaster =
                GApp.getServerRoles()[serverId]!! == 1 || GApp.getServerRoles()[serverId]!! == 2
            serverID = serverId
        }
        // The welcome bean has to reach the presenter before setChatInfo below gives the layout
        // the chat info.
        presenter!!.setGroupWelcomBean(groupWelcomBean)
        // 显示群组信息
        binding.chatLayout.setChatInfo(chatInfo)
        refreshInputHint()

        // Subscribes on every bind, using channelId as read from the arguments.
        MqttSubscribeUtils.subscribeChannel(channelId)
    }

    /**
     * Sets the title, creates a fresh presenter with its listeners, then attaches it to chatLayout
     * with the notice bar hidden and the send-to hint set.
     */
    private fun initPresenter(chatInfo: GroupInfo) {
        binding.tvGroupTitle.text = chatInfo.chatName
        presenter = GroupChatPresenter().apply {
            initListener()
            setGroupInfo(chatInfo)
            setOnDodLogicListener(object : OnDodLogicListener {
                // Any top-message change on the IM side reloads the top-message info from the
                // server.
                override fun onTopMessageChange() {
                    loadGroupData()
                }

                // A revoked message is passed to switchTopMessage, which chooses CANCEL_TOP when
                // it is currently on top and TOP otherwise.
                override fun onRevokeAndCancleTopMessage(bean: TUIMessageBean?) {
                    bean?.let {
                        switchTopMessage(it)
                    }
                }

                // Hides the top bar only when the revoked message is the one currently shown
                // there.
                override fun onRevokeCallBackToHideTopView(bean: TUIMessageBean?) {
                    if (!TextUtils.isEmpty(topMessageId) && topMessageId == bean?.id) {
                        binding.clTopMessageLayout.visibility = View.GONE
                    }
                }
            })
        }
        binding.chatLayout.apply {
            // Attached after its listeners are set, so the layout never sees a presenter without
            // them.
            setPresenter(this@GroupChatFragment.presenter)
            noticeLayout.visibility = View.GONE
            setInputHintText(
                String.format(
                    getString(R.string.txt_input_send_to_tips),
                    chatInfo.chatName
                )
            )

        }
    }

    /**
     * 判断是否是服务器管理员
     *
     * @return 是否是服务器管理员
     */
    fun isServerAdmin(): Boolean {
        // Reads the global GApp privilege map rather than the local privilege field. It is true
        // when serverId's entry holds privilege 3 or privilege 23.
        val map = GApp.getServerPrivileges()
        return PrivilegeConstant.hasPrivilege(
            map[serverId],
            3
        ) || PrivilegeConstant.hasPrivilege(
            map[serverId],
            23
        )
    }

    /**
     * Same 3-or-23 check, but against the privilege string from the fragment arguments, which
     * this server's privilege-change events replace.
     */
    private fun hasSlowModePrivilege(): Boolean {
        return PrivilegeConstant.hasPrivilege(
            privilege,
            3
        ) || PrivilegeConstant.hasPrivilege(
            privilege,
            23
        )
    }

    /**
     * 初始化 AtFragment 实例
     */
    private fun initAtFragment() {
        // Needs serverId and channelId, which is why initData calls it only after reading the
        // arguments.
        atFragment = GroupAtFragment.newInstance(
            serverId,
            channelId
        ).apply {
            setOnDlgListener(object :
                GroupAtFragment.OnDlgListener {
                // Closing the mention list removes its container from view.
                override fun onDismiss() {
                    this@GroupChatFragment.binding.chatLayout.chatAtLayout.visibility = View.GONE
                }

                // Lets the mention list clear the current @-text through the input's own empty
                // handler.
                override fun onEmptyCurrent() {
                    this@GroupChatFragment.binding.chatLayout.inputLayout.onEmptyClick()
                }
            })
            setOnItemSelectListener {
                // Type 1 inserts an at-all mention, labelled with all_members and using the same
                // id that checkUserInfo and sendAtMessage test for.
                if (it.itemType == 1) {
                    this@GroupChatFragment.binding.chatLayout.chatAtLayout.visibility = View.GONE
                    this@GroupChatFragment.binding.chatLayout.inputLayout
                        .updateInputText(
                            listOf(this@GroupChatFragment.getString(R.string.all_members)),
                            listOf("__kImSDK_MesssageAtALL__")
                        )
                }
                // Type 0 inserts one member, with nickname as the text and uid as the mention id.
                if (it.itemType == 0) {
                    this@GroupChatFragment.binding.chatLayout.chatAtLayout.visibility = View.GONE
                    this@GroupChatFragment.binding.chatLayout.inputLayout
                        .updateInputText(
                            listOf(it.nickname),
                            listOf(it.uid)
                        )
                }
                // Type 3 inserts an identity group with id identity_group_prefix_ followed by
                // group_id. A null identity_group inserts nothing, though the container is still
                // hidden. Other item types change nothing.
                if (it.itemType == 3) {
                    this@GroupChatFragment.binding.chatLayout.chatAtLayout.visibility = View.GONE
                    it.identity_group?.let { guild ->
                        this@GroupChatFragment.binding.chatLayout.inputLayout
                            .updateInputText(
                                listOf(guild.name),
                                listOf("identity_group_prefix_${guild.group_id}")
                            )
                    }
                }
            }
        } as GroupAtFragment
        // replace keeps at most one fragment in chatAtLayout. commit is asynchronous, so
        // atFragment exists before it is attached.
        childFragmentManager.beginTransaction()
            .apply {
                replace(
                    binding.chatLayout.chatAtLayout.id,
                    atFragment!!
                )
            }.commit()
    }

    /**
     * Reports this channel as a text channel, along with commendType.
     */
    fun logThinkingData() {
        println("yyyyyyy=====    $serverId     $channelId")
        ThinkingDataUtils.trackChannel(
            serverId,
            channelId,
            ThinkingDataUtils.TdChannelType.TD_CHANNEL_TYPE_TEXT.value,
            commendType
        )
    }

    /**
     * The channel-info request is keyed by channelId when it is set and by groupId otherwise, and
     * the flag is true exactly in the second case. For example, channelId "" and groupId "g1" give
     * getChannelInfo("g1", true).
     */
    private fun loadGroupAndEnter() {
        viewModel.getChannelInfo(
            if (!TextUtils.isEmpty(channelId)) {
                channelId
            } else {
                groupId
            },
            TextUtils.isEmpty(channelId)
        )
        loadGroupData()
        // Because type is set to V2TIM_GROUP here, setupChatIfGroup always builds a new presenter
        // from this call.
        chatInfo.apply {
            type = V2TIMConversation.V2TIM_GROUP
            id = this@GroupChatFragment.groupId
            if (this@GroupChatFragment.locateMessage != null) {
                this.locateMessage = this@GroupChatFragment.locateMessage
            }
            chatName = this@GroupChatFragment.chatName
            // An empty name card falls back to the cached user nickname.
            serverNickName = if (TextUtils.isEmpty(this@GroupChatFragment.serverNickName)) {
                CacheUtil.getUserNickname()
            } else {
                this@GroupChatFragment.serverNickName
            }
        }
        setupChatIfGroup(chatInfo)
    }

    /**
     * Toggles the top state: a message on top gets CANCEL_TOP and any other gets TOP. The result
     * goes through operateMessageResult, which then reloads the top info.
     */
    private fun switchTopMessage(msg: TUIMessageBean) {
        viewModel.operateMessage(
            msg.id,
            msg.msgType,
            if (msg.isTop) {
                MsgOptType.CANCEL_TOP.type
            } else {
                MsgOptType.TOP.type
            },
            serverId,
            channelId,
            RecallType.RECALL_DEFAULT.type,
            msg.groupId,
            msg.msgSeq,
            msg.extra
        )
    }

    /**
     * A null chat info or a non-group conversation type leaves presenter unchanged.
     */
    private fun setupChatIfGroup(groupInfo: GroupInfo?) {
        groupInfo ?: return
        // 获取当前聊天类型
        if (V2TIMConversation.V2TIM_GROUP == groupInfo.type) {
            // 初始化 Presenter
            this@GroupChatFragment.initPresenter(groupInfo)
        }
    }

    private fun initChatView() {
        // The default setup must run before ChatLayoutSetting customizes the same layout.
        binding.chatLayout.initDefault(null)
        ChatLayoutSetting(requireContext()).customizeChatLayout(binding.chatLayout)
        var messageLayout = binding.chatLayout.messageLayout
        messageLayout.setOnItemClickListener(
            ChatMessageClickListener(Ref.ObjectRef<MessageRecyclerView>().also { it.element = messageLayout }, this)
        )
        messageLayout.setOnDodLogicListener(object : OnDodLogicListener {
            override fun onPopReportClick(bean: TUIMessageBean?) {
                // Reports the message by its sequence number, under the conversation id derived
                // from groupId.
                CircleReportReasonActivity.startActivity(
                    requireContext(),
                    "${bean?.v2TIMMessage?.seq}",
                    ReportObjectType.REPORT_MESSAGE.value,
                    DodConversationKit.getInstance().getConversationId(groupId)
                )
            }

            override fun onPopCopyLinkClick(bean: TUIMessageBean?) {
                viewModel.getShareLink(serverId)
            }

            // A null message is ignored. A message already on top asks for confirmation before
            // CANCEL_TOP is sent; any other message is pinned immediately through
            // switchTopMessage, with no dialog.
            override fun onTopMessageClick(msg: TUIMessageBean?) {
                msg ?: return
                topMessage = msg
                if (msg.isTop) {
                    IMMessageHandleDialog(requireContext()).apply {
                        builder()
                        setCancelable(true)
                        setCanceledOnTouchOutside(true)
                        setGravity(Gravity.BOTTOM)
                        setWidthScale(1f)
                        setMsg(this@GroupChatFragment.context!!.getString(R.string.txt_cancle_top_tips))
                        // The positive button sends CANCEL_TOP. The negative button below only
                        // closes the dialog.
                        setPositiveButton(this@GroupChatFragment.context!!.getString(R.string.determine)) {
                            topMessage = msg
                            viewModel.operateMessage(
                                msg.id,
                                msg.msgType,
                                MsgOptType.CANCEL_TOP.type,
                                serverId,
                                channelId,
                                RecallType.RECALL_DEFAULT.type,
                                msg.groupId,
                                msg.msgSeq,
                                msg.extra
                            )
                        }
                        setNegativeButton(this@GroupChatFragment.context!!.getString(R.string.dod_cancle_txt)) {

                        }
                        show()
                    }
                } else switchTopMessage(msg)
            }

            override fun onPinMessageClick(bean: TUIMessageBean?) {
                // Pinning only shows the stay-tuned toast.
                ToastUtils.showShort(R.string.stay_tuned_for_features)
            }

            // A null invite code does nothing; otherwise the code is sent to queryInvite.
            override fun inviteFriends(invite: String?) {
                invite?.let {
                    viewModel.queryInvite(it)
                }
            }

            override fun checkUserInfo(uid: String?) {
                // 检查服务器 ID
                serverId ?: return
                if (uid != null) {
                    // The at-all id is not a user, so no profile dialog is opened for it.
                    if (uid == "__kImSDK_MesssageAtALL__") {
                        return
                    }
                    // Opens the profile for this uid within this server, on the child fragment
                    // manager.
                    UserInfoDialogFragment.newInstance(
                        uid,
                        serverId
                    )
                        .show(childFragmentManager, "PersonalInfo")
                }
            }

            override fun onRevokeMessageByServer(bean: TUIMessageBean?) {
                if (null != bean) {
                    // Revokes by channelId and message sequence; a successful revoke reloads the
                    // top-message info.
                    viewModel.revokeMessage(
                        channelId,
                        bean.msgSeq
                    )
                }
            }

            override fun goWhoCanSeeSetting(level: Int) {
                WhoCanSeeActivity.start(
                    this@GroupChatFragment.requireContext(),
                    serverId,
                    channelId,
                    level
                )
            }

            override fun httpLinkClick(link: String?) {
                link?.let {
                    // The raw link is stored, and the trimmed copy is sent to parseLink.
                    lastHttpLink = it
                    viewModel.parseLink(
                        it.trim(),
                        null,
                        false
                    )
                }
            }
        })
        binding.chatLayout.inputLayout.setOnInputViewListener(object :
            InputView.OnInputViewListener {
            override fun onStartGroupMemberSelectActivity() {
                // The container is shown and refreshed only when it is GONE, so repeated triggers
                // while it is visible do nothing.
                if (binding.chatLayout.chatAtLayout.visibility == View.GONE) {
                    binding.chatLayout.chatAtLayout.visibility = View.VISIBLE
                    atFragment?.refresh()
                }
            }

            override fun onDismissGroupMember() {
                binding.chatLayout.chatAtLayout.visibility = View.GONE
            }

            override fun onUpdateChatBackground() {
            }

            // If the list holds the at-all id one or more times, onAtAllSent is called once.
            // onSendAtMessage always gets the full list, even when it is null.
            override fun sendAtMessage(atUsers: MutableList<String>?) {
                if (atUsers != null) {
                    val names = mutableListOf<Any>()
                    for (user in atUsers.iterator()) {
                        if (user == "__kImSDK_MesssageAtALL__") {
                            names.add(user)
                        }
                    }
                    if (names.size > 0) {
                        atFragment?.onAtAllSent()
                    }
                }
                atFragment?.onSendAtMessage(atUsers)
            }
        })
        binding.chatLayout.inputLayout.setChatInputPicHandler(object :
            InputView.ChatInputPicHandler {
            // All three pickers receive the caller's SelectPicCallBack and this fragment through
            // their result listeners.
            override fun startPhoto(back: InputView.SelectPicCallBack?) {
                PictureSelectorUtil.takePhoto(
                    requireActivity(),
                    StartPhotoResultListener(back, this@GroupChatFragment))
            }

            override fun startVideo(back: InputView.SelectPicCallBack?) {
                PictureSelectorUtil.recordVideo(
                    requireActivity(),
                    StartVideoResultListener(back, this@GroupChatFragment))
            }

            override fun selectPic(back: InputView.SelectPicCallBack?) {
                PictureSelectorUtil.selectPicture(
                    requireActivity(), 9, 1,
                    SelectPicResultListener(back, this@GroupChatFragment))
            }
        })
    }

    fun isAtEnabled(): Boolean {
        return atEnabled
    }

    /**
     * Registers every LiveData observer, each tied to the fragment lifecycle.
     */
    override fun createObserver() {
        // The base runs createObserver before initData, so the view models it observes are made here.
        groupViewModel = ViewModelProvider(requireActivity())[GroupViewModel::class.java]
        circleAppViewModel = ViewModelProvider(requireActivity())[CircleAppViewModel::class.java]
        // 监听群组名称变化
        groupViewModel?.getTextLiveData()?.observe(this@GroupChatFragment) {
            // Updates chatName and the title only when the posted text differs from what is shown.
            if (binding.tvGroupTitle.text.toString() != it) {
                chatName = it
                binding.tvGroupTitle.text = chatName
            }
        }

        // 监听 viewModel
        viewModel.let {
            // The second handler sends the content tab back to index 0.
            it.channelInfoResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, GroupLoadedHandler(this@GroupChatFragment), {
                    postChatTabIndex()
                })
            }

            friendRequestViewModel.friendRequestResult.observe(this@GroupChatFragment) { resultState ->
                parseState(
                    resultState,
                    {
                        inviteFlag = true
                    },
                    {
                    })
            }

            it.joinServerResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, {
                    postChatTabIndex()
                }, {
                })
            }

            it.searchMemberResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, MembersLoadedHandler(this@GroupChatFragment), MembersErrorToast)
            }

            it.topMessageInfoResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, TopMessageHandler(this@GroupChatFragment), TopMessageErrorHandler)
            }

            // joinChannelResult may be null, in which case nothing is observed. After a successful
            // join, the whole chat is reloaded through loadGroupAndEnter, which builds a new
            // presenter.
            it.joinChannelResult?.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, { result ->
                    JoinCircleSuccessHandler(this@GroupChatFragment).invoke(result)
                    loadGroupAndEnter()
                }, JoinCircleErrorHandler(this@GroupChatFragment))
            }

            // Leaving the channel switches the content tab to index 0.
            it.leaveChannelResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, {
                    postChatTabIndex()
                }, {
                })
            }

            it.operateMessageResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, {
                    // Here it is the value given to this handler, not the view model that the
                    // enclosing let calls it.
                    UnpinTopMessageHandler(this@GroupChatFragment)(it)
                    loadGroupData()
                }, {
                })
            }

            // Link results are handled by SearchCircleHandler, and the second handler is
            // OpenWebOnNotFound.
            it.parseLinkResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, SearchCircleHandler(this@GroupChatFragment), OpenWebOnNotFound(this@GroupChatFragment))
            }

            it.privilegeResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, {
                    // The mention permission is recomputed from the GApp privilege map, not from
                    // the local privilege string.
                    atEnabled = isServerAdmin()
                }, {
                })
            }

            // A successful revoke refreshes the top-message info, because the revoked message may
            // be the top one.
            it.revokeMessageResult.observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, {
                    loadGroupData()
                }, {
                })
            }
        }

        // Observed with the fragment's lifecycle. When no view is attached, findViewById
        // returns null and the refresh is skipped.
        circleAppViewModel?.nameCard?.observe(this@GroupChatFragment) {
            // An empty name card falls back to the cached user nickname before the adapter is
            // redrawn.
            val s = it
            this@GroupChatFragment.chatInfo.serverNickName =
                if (TextUtils.isEmpty(
                        it
                    )
                ) CacheUtil.getUserNickname() else s
            findViewById<ChatView>(R.id.chat_layout)?.notifyAdapterData()
        }

        viewModel.inviteFriendsResult.observe(this@GroupChatFragment) { resultState ->
            parseState(resultState, {
            }, {
            })
        }

        // The message menu's copy-link asks for the server's invite link; it is copied when it comes.
        viewModel.shareLinkResult.observe(this@GroupChatFragment) { resultState ->
            parseState(resultState, CopyInviteLinkHandler(this@GroupChatFragment), CopyInviteLinkErrorHandler)
        }

        // Channel member results are handled by ChannelMembersLoadedHandler, with
        // ChannelMembersErrorToast as the second handler.
        viewModel
            .channelMembersResult
            .observe(this@GroupChatFragment) { resultState ->
                parseState(resultState, ChannelMembersLoadedHandler(this@GroupChatFragment), ChannelMembersErrorToast)
            }

        mShortcutsViewModel.shortcutsResult
            .observe(this@GroupChatFragment) {
                parseState(it, {
                    // chatReady is set before the handler runs, so the handler already sees the
                    // new value.
                    chatReady = true
                    QuickShortcutsHandler(this@GroupChatFragment)(it)
                }, {
                    chatReady = false
                    QuickShortcutsErrorHandler(this@GroupChatFragment)(it)
                })
            }

        // The attendance value from the first handler goes to the presenter, if one exists.
        mRobotStoreViewModel.attendanceResult.observe(this@GroupChatFragment) { resultState ->
            parseState(resultState, { status ->
                presenter?.setMsgAttendanceStatus(status)
            }, {
            })
        }
        // Clock-in results are handled by AttendanceInfoHandler, with AttendanceInfoErrorHandler
        // as the second handler.
        mRobotStoreViewModel.clockInResult.observe(this@GroupChatFragment) {
            parseState(it, AttendanceInfoHandler(this@GroupChatFragment), AttendanceInfoErrorHandler)
        }
    }

    override fun initData(bundle: Bundle?) {
        // Bus observers are registered before any loading starts, so events that arrive during
        // setup are handled.
        observeLiveEvents()

        // Subscribes to the notice and message topics for the cached user id.
        MqttSubscribeUtils.apply {
            subscribeUserNotice(CacheUtil.getUid())
            subscribeUserMessage(CacheUtil.getUid())
        }
        binding.setClickHandler(ClickHandler())

        // The top bar stays hidden, and its id empty, until top-message info is loaded.
        binding.clTopMessageLayout.visibility = View.GONE
        topMessageId = ""

        binding.tvUnReadNum.setupUnreadCount()

        // Runs before the arguments are read; its listeners read serverId, channelId and groupId
        // only when an event fires.
        initChatView()
        // The keys below match those written by newInstance.
        groupId = arguments?.getString(
            groupIdKey
        ).toString()
        serverId = arguments?.getString(
            circleIdKey
        ).toString()
        arguments?.getString(
            circleNameKey
        )
        chatName = arguments?.getString(
            groupNameKey
        ).toString()
        serverNickName = arguments?.getString(
            nameCardKey
        ) ?: ""
        channelId = arguments?.getString(
            platformIdKey
        ).toString()
        privilege = arguments?.getString(privilegeKey).toString()
        // A missing argument bundle means the chat is not a temporary join.
        isTempJoin = arguments?.getBoolean(tempJoinKey) ?: false
        commendType = arguments?.getInt(commendKey) ?: 2

        // The current server is set globally before any loading for it begins.
        GApp.setCurrentServerId(serverId)
        // Needs the ids read above, because it builds both the request and chatInfo from them.
        loadGroupAndEnter()

        // Must follow the argument reads, because the mention fragment is created with serverId
        // and channelId.
        initAtFragment()

        // 判断服务器是否被禁言
        startBanCountdown()

        // This first shortcuts fetch is later repeated by the shortcuts bus event.
        mShortcutsViewModel.getShortcuts(channelId, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10053 with result code 10054 switches the content tab to index 0.
        if (requestCode == 10053
            && resultCode == 10054
        ) {
            postChatTabIndex()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("GroupChatFragment -> onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i("GroupChatFragment -> onDestroyView")
        // The presenter is told the chat is hidden only if the chat view can still be found. This
        // lookup runs before clearViewCache, so a cached view still counts.
        if (findViewById<ChatView>(
                R.id.chat_layout
            ) != null
        ) {
            presenter?.setChatFragmentShow(false)
        }
        // Stops the ban countdown so onFinish does not run after the view is gone.
        timer?.cancel()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        // Stops any audio that is playing whenever the fragment pauses.
        AudioPlayer.getInstance().stopPlay()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Does nothing when no user name can be read from the message; otherwise it inserts that name
     * with the sender's id.
     */
    fun addAtMention(msg: TUIMessageBean?) {
        var userName = ChatMessageBuilder.getUserNameFromMsg(msg)
        if (userName != null) {
            insertMentionText(userName, msg!!.v2TIMMessage.sender)
        }
    }

    fun insertMentionText(name: String, mention: String) {
        binding.chatLayout.inputLayout.addInputText(name, mention)
    }

    /**
     * 处理读取状态
     *
     * @param chatReadBean 群聊读取状态Bean
     */
    fun handleReadStatus(chatReadBean: ChatReadBean) {
        // 检查聊天视图是否存在
        if (findViewById<ChatView>(
                R.id.chat_layout
            ) == null
        ) return
        // 检查presenter是否为空
        if (presenter == null) return

        // The read flag is passed to the presenter before either branch runs.
        presenter!!.setChatFragmentShow(chatReadBean.isRead)

        // 检查读取状态是否为已读
        if (chatReadBean.isRead) {
            println("chatMsgReadSetting recive  groupId = ${chatReadBean.getGroupId()} oldGroupId = $groupId")
            // 获取聊天视图
            val chatView =
                findViewById<ChatView>(
                    R.id.chat_layout
                )
            // 获取当前会话
            chatView?.getConversation()
            // 上报群组会话已读
            presenter!!.groupReadReport(chatReadBean.getGroupId())
        } else {
            println("chatMsgReadSetting recive  groupId = ${chatReadBean.getGroupId()} hideChatPopMenu()  chatIsBackground()")
            // On unread, any open message pop menu is closed and the chat is marked as in the
            // background.
            binding.chatLayout.messageLayout.hideChatPopMenu()
            binding.chatLayout.chatIsBackground()
        }
    }

    /**
     * 将LocalMedia对象转换为ImageData对象列表
     *
     * @param result 包含LocalMedia对象的列表
     * @return 包含ImageData对象的列表
     */
    fun convertMediaToImageData(result: ArrayList<LocalMedia>): ArrayList<InputView.ImageData> {
        // Builds one ImageData per LocalMedia, in the same order; an empty input gives an empty
        // list. The path comes from the getMediaPath extension.
        val maps = arrayListOf<InputView.ImageData>()
        result.forEachIndexed { _, mLocalMedia ->
            maps.add(InputView.ImageData().apply {
                mimeType = mLocalMedia.mimeType
                imgHeigh = mLocalMedia.height
                imgWidth = mLocalMedia.width
                path = mLocalMedia.getMediaPath()
                thumbnailPath = mLocalMedia.videoThumbnailPath
                duration = mLocalMedia.duration
                LogUtils.i(
                    "compareLocalMedia2ImageData " +
                            "uri is  path: ${mLocalMedia.path} " +
                            "realPath: ${mLocalMedia.realPath} " +
                            "availablePath: ${mLocalMedia.availablePath} " +
                            "originalPath: ${mLocalMedia.originalPath} " +
                            "sandboxPath: ${mLocalMedia.sandboxPath} " +
                            "url: ${mLocalMedia.sandboxPath}"
                )
            })
        }
        return maps
    }


    // 通过id查找视图,找到后缓存
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T? {
        // A cache hit returns at once. On a miss the fragment's view is searched, and only a
        // non-null result is cached. With no view, null is returned. The cast is unchecked, so
        // asking for the wrong T fails where the result is used.
        return (viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }) as T?
    }

    override fun clearViewCache() {
        // Called from onDestroyView, after the last lookups of this view.
        viewCache.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_chat
    }

    /**
     * Given to the binding in initData; its methods respond to clicks on views in the layout.
     */
    inner class ClickHandler {
        fun onReloadClick() {
            postChatTabIndex()
        }

        fun onJoinServerClick() {
            // Joining needs the loaded group and uses its id; a null group makes the click do
            // nothing.
            group?.let {
                viewModel.joinGroup(it.id)
            }
        }

        fun onSwitchTabClick() {
            // Posts index 2 on the same key that postChatTabIndex uses for 0.
            LiveEventBus.get<Int>("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX")
                .post(2)
        }

        fun onStayTunedClick() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }
    }

    fun resetState() {

    }

    /**
     * The argument keys shared by newInstance and initData.
     */
    companion object {
        var circleIdKey: String = "key_circle_id"
        var circleNameKey: String = "key_circle_name"
        var platformIdKey: String = "key_platform_id"
        var groupIdKey: String = "key_group_id"
        var groupNameKey: String = "key_group_name"
        var tempJoinKey: String = "KEY_TEMP_JOIN"
        var nameCardKey: String = "KEY_NAME_CARD"
        var privilegeKey: String = "KEY_PRIVILEGE"
        var commendKey: String = "KEY_COMMEND"

        /**
         * nameCard may be null. initData then reads it as an empty name card.
         */
        fun newInstance(
            circleID: String,
            circleName: String,
            platformID: String,
            groupID: String,
            groupName: String,
            nameCard: String?,
            isTempJoin: Boolean,
            privilege: String,
            commend: Int
        ): GroupChatFragment {
            val fragment =
                GroupChatFragment()
            // Every parameter goes into the bundle under its key; initData reads the same keys.
            val bundle = Bundle()
            bundle.putString(platformIdKey, platformID)
            bundle.putString(groupIdKey, groupID)
            bundle.putString(groupNameKey, groupName)
            bundle.putString(circleIdKey, circleID)
            bundle.putString(circleNameKey, circleName)
            bundle.putBoolean(tempJoinKey, isTempJoin)
            bundle.putString(nameCardKey, nameCard)
            bundle.putString(privilegeKey, privilege)
            bundle.putInt(commendKey, commend)
            fragment.arguments = bundle
            return fragment
        }
    }
}
