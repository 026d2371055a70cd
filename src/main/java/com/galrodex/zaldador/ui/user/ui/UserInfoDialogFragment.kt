/*
 * Shows a user's card in a bottom sheet. It loads the profile through CircleUserViewModel and, for
 * anyone but the viewer, the friend relation through FriendRequestViewModel, then wires the
 * buttons to actions on the activity-scoped CircleAppViewModel. The uid, serverId and groupBiz
 * come from the arguments that newInstance writes. The action results live in the activity and
 * outlast this sheet, so each is observed through onActionResult, which ignores any value already
 * there when the card opens. A success either updates the friend button or, for block, kick, mute
 * and ban, posts any bus event and closes the sheet.
 */
package com.galrodex.zaldador.ui.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.model.bean.ProhibitTimeBean
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.UserMore
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.CircleUserViewModel
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.ext.isCurrentUser
import com.galrodex.zaldador.ui.message.FriendRequestViewModel
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleReportReasonActivity
import com.galrodex.zaldador.ui.server.leftPanel.ChatActivity
import com.galrodex.zaldador.ui.user.PersonalInfoCommonCircleListActivity
import com.galrodex.zaldador.widget.popup.UserMoreClickListener
import com.galrodex.zaldador.widget.popup.UserMorePw
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * A member's card, opened from an avatar or a member row: avatar, nickname and the circles shared
 * with that member, their posts (PersonalMomentActivity), and what can be done to them: befriend
 * or chat, and in the "more" menu delete the friend, block, report, and for a server's admins kick,
 * mute and ban. The actions report through the activity's CircleAppViewModel, whose results the
 * shell toasts.
 */
class UserInfoDialogFragment : BottomSheetDialogFragment(), UserMorePw.CallBackListener {
    private val viewModel by viewModels<CircleUserViewModel>()
    private val relationViewModel by viewModels<FriendRequestViewModel>()
    /**
     * Shared with the activity, so its LiveData can already hold a result that an earlier card
     * left behind.
     */
    private val appViewModel by activityViewModels<CircleAppViewModel>()
    /**
     * Set when the profile arrives; until then the chat name, the moments avatar and the common
     * circles are null or empty.
     */
    private var info: PersonalInfoBean? = null
    /**
     * Decides whether the add button shows and whether the more menu offers delete friend; set
     * from the relation result and cleared after a delete succeeds.
     */
    private var isFriend = false

    /**
     * A missing or null argument reads as an empty string; an empty serverId hides every server
     * action in showMore.
     */
    private val uid get() = requireArguments().getString(KEY_UID) ?: ""
    private val serverId get() = requireArguments().getString(KEY_SERVER_ID) ?: ""
    /**
     * getInt gives 0 when the key is absent, but newInstance always writes this key.
     */
    private val groupBiz get() = requireArguments().getInt(KEY_GROUP_BIZ)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dlg_user_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors only toast; the card stays open with whatever it already shows.
        viewModel.personalInfoResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { showInfo(view, it) }, { ToastUtils.showShort(it.errorMsg) })
        }
        viewModel.getPersonalInfo(serverId, uid, groupBiz)
        view.findViewById<View>(R.id.tv_user_dynamic).setOnClickListener {
            // Falls back to an empty avatar when the profile hasn't loaded yet.
            PersonalMomentActivity.start(requireActivity(), uid, serverId, info?.avatar ?: "")
            dismiss()
        }
        view.findViewById<View>(R.id.ll_user_actions).isVisible = !uid.isCurrentUser()
        // The viewer's own card stops here, so no relation is loaded and none of the action
        // listeners or observers below are set.
        if (uid.isCurrentUser()) return
        relationViewModel.friendRelationResult.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                // is_await_friend_apply_confirm marks a pending request, which showRelation shows
                // as a disabled button.
                isFriend = it.is_friend
                showRelation(view, it.is_await_friend_apply_confirm)
            })
        }
        relationViewModel.getFriendRelation(uid)
        view.findViewById<View>(R.id.tv_common_server).setOnClickListener {
            // Does nothing until the profile and its common_circle list have loaded.
            info?.common_circle?.let { PersonalInfoCommonCircleListActivity.start(requireActivity(), it) }
        }
        view.findViewById<View>(R.id.tv_add_friend).setOnClickListener { appViewModel.friendApply(uid) }
        view.findViewById<View>(R.id.tv_chat).setOnClickListener { openChat() }
        view.findViewById<View>(R.id.tv_more).setOnClickListener { showMore(it) }
        // A sent request shows at once as pending and disabled, without reloading the relation.
        onActionResult(appViewModel.friendApplyResult) { showRelation(view, true) }
        onActionResult(appViewModel.deleteFriendResult) {
            isFriend = false
            showRelation(view, false)
        }
        onActionResult(appViewModel.addBlacklistResult) {
            // Posts the blocked uid on the bus before closing the card.
            LiveEventBus.get<String>("BUS_ADD_IN_BLACK_LIST").post(uid)
            dismiss()
        }
        onActionResult(appViewModel.kickUserResult) {
            // The kick event carries the serverId, not the uid.
            LiveEventBus.get<String>("BUS_KICK_AND_BLOCK_SERVER_MEMBER").post(serverId)
            dismiss()
        }
        onActionResult(appViewModel.forbidSpeechResult) { dismiss() }
        onActionResult(appViewModel.banUserResult) { dismiss() }
    }

    /** Runs onSuccess for a result this card's own action brings, not one an earlier card left in the activity's LiveData. */
    private fun <T> onActionResult(result: MutableLiveData<ResultState<T>>, onSuccess: () -> Unit) {
        // Example: an earlier card left Success S1 in kickUserResult; observe replays S1 at once,
        // but S1 is before and is skipped, so only a new Success S2 from this card's request runs
        // onSuccess. If before is null, any Success counts.
        val before = result.value
        result.observe(viewLifecycleOwner) { state ->
            if (state !== before && state is ResultState.Success) onSuccess()
        }
    }

    private fun showInfo(view: View, info: PersonalInfoBean) {
        // Kept for later clicks: chat name, moments avatar and the common circle list.
        this.info = info
        Glide.with(this).load(info.avatar).placeholder(R.drawable.icon_default_avatar)
            .into(view.findViewById<ImageView>(R.id.iv_avatar))
        view.findViewById<TextView>(R.id.tv_nickname).text = info.nickname
        // A null common_circle counts as 0 circles; three shared circles put "3" into
        // txt_common_server.
        val common = info.common_circle ?: arrayListOf()
        view.findViewById<TextView>(R.id.tv_common_server).text =
            getString(R.string.txt_common_server, common.size.toString())
    }

    private fun showRelation(view: View, awaiting: Boolean) {
        val add = view.findViewById<TextView>(R.id.tv_add_friend)
        // For friends the button is hidden; otherwise it is enabled with the add label, or
        // disabled with the awaiting label while a request is pending.
        add.isVisible = !isFriend
        add.isEnabled = !awaiting
        add.setText(if (awaiting) R.string.edit_await_friend_apply_confirm else R.string.txt_add_friend)
    }

    private fun openChat() {
        // A one-to-one conversation keyed by uid; the title is null if the profile hasn't loaded.
        val chat = ChatInfo()
        chat.type = V2TIMConversation.V2TIM_C2C
        chat.id = uid
        chat.chatName = info?.nickname
        ChatActivity.start(requireContext(), chat)
        dismiss()
    }

    private fun showMore(anchor: View) {
        val privileges = GApp.privilegeMap[serverId]
        // A server action needs a non-empty serverId and either its own privilege or privilege 23,
        // so 23 alone offers kick (5), mute (10) and ban (23), while a set holding only 5 offers
        // kick but not mute or ban.
        fun may(position: Int) = serverId.isNotEmpty() &&
                (PrivilegeConstant.hasPrivilege(privileges, position) || PrivilegeConstant.hasPrivilege(privileges, 23))
        // Menu order: delete friend only for friends, then block and report always, then the
        // allowed server actions.
        val items = arrayListOf<UserMore>()
        if (isFriend) items.add(UserMore(MORE_DELETE_FRIEND, getString(R.string.delete_friend)))
        items.add(UserMore(MORE_BLACKLIST, getString(R.string.add_to_blacklist)))
        items.add(UserMore(MORE_REPORT, getString(R.string.report_user)))
        if (may(5)) items.add(UserMore(MORE_KICK, getString(R.string.kick_out_server)))
        if (may(10)) items.add(UserMore(MORE_FORBID_SPEECH, getString(R.string.forbidden_speech)))
        if (may(23)) items.add(UserMore(MORE_BAN, getString(R.string.ban_user)))
        val pw = UserMorePw()
        // This fragment is pw's callBackListener, and its onUserMoreSelected handles the picked
        // item's type.
        pw.callBackListener = this
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundResource(R.color.white)
        for (item in items) {
            val row = TextView(requireContext())
            // The padding values are pixels, not dp.
            row.setPadding(48, 32, 48, 32)
            row.text = item.title
            row.setOnClickListener(UserMoreClickListener().also {
                it.pw = pw
                it.userMore = item
            })
            list.addView(row)
        }
        pw.contentView = list
        pw.width = ViewGroup.LayoutParams.WRAP_CONTENT
        pw.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so the popup gets key events such as back.
        pw.isFocusable = true
        pw.showAsDropDown(anchor)
    }

    override fun onUserMoreSelected(userMore: UserMore) {
        when (userMore.type) {
            // The delete, block, kick, mute and ban results come back through the observers set in
            // onViewCreated.
            MORE_DELETE_FRIEND -> appViewModel.deleteFriend(uid)
            MORE_BLACKLIST -> appViewModel.addBlacklist(uid)
            // Reporting opens a separate screen, and no LiveData here waits for its result.
            MORE_REPORT -> CircleReportReasonActivity.startActivity(requireContext(), uid, ReportObjectType.REPORT_USER.value, serverId)
            // With the box left unticked the reason is dropped and null is sent.
            MORE_KICK -> RemoveMembersDialog(requireContext()).also {
                // a ticked box also puts the member on the server's blacklist, with the reason typed
                it.onConfirm = { black, reason -> appViewModel.kickUser(serverId, uid, groupBiz, if (black) reason else null) }
            }.show()
            MORE_FORBID_SPEECH -> {
                // the mute lasts the time picked among ProhibitTimeBean's choices
                val times = ProhibitTimeBean.getList(requireContext()).filter { it.content.isNotEmpty() }
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.forbidden_speech)
                    .setItems(times.map { it.content }.toTypedArray()) { _, which ->
                        appViewModel.forbidSpeech(serverId, uid, times[which].second.toString())
                    }
                    .show()
            }
            // A ban passes only the uid, not the serverId.
            MORE_BAN -> appViewModel.banUser(uid)
        }
    }

    companion object {
        private const val KEY_UID = "KEY_UID"
        private const val KEY_SERVER_ID = "KEY_SERVER_ID"
        private const val KEY_GROUP_ID = "KEY_GROUP_ID"
        private const val KEY_GROUP_BIZ = "KEY_GROUP_BIZ"
        private const val KEY_PAGE_DATA = "KEY_PAGE_DATA"
        /**
         * Menu item types matched in onUserMoreSelected; they only need to differ from each other.
         */
        private const val MORE_DELETE_FRIEND = 0
        private const val MORE_BLACKLIST = 1
        private const val MORE_REPORT = 2
        private const val MORE_KICK = 3
        private const val MORE_FORBID_SPEECH = 4
        private const val MORE_BAN = 5

        /** serverId is the circle's id, or the group's key for a small group (groupBiz). */
        fun newInstance(
            uid: String?,
            serverId: String?,
            groupId: String? = null,
            groupBiz: Int = GroupBiz.GROUP_SERVER.value,
            pageData: String? = null
        ) = UserInfoDialogFragment().apply {
            // Null ids are stored as they are, and the getters read them back as empty strings.
            arguments = Bundle().apply {
                putString(KEY_UID, uid)
                putString(KEY_SERVER_ID, serverId)
                putString(KEY_GROUP_ID, groupId)
                putInt(KEY_GROUP_BIZ, groupBiz)
                putString(KEY_PAGE_DATA, pageData)
            }
        }

        /**
         * Same as newInstance with no group id, the server group biz and no page data.
         */
        fun getInstance(uid: String?, serverId: String?) = newInstance(uid, serverId)
    }
}
