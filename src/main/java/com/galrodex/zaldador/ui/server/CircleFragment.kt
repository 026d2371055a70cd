/*
 * Hosts a three-panel overlapping layout (start, center, end), fills it with left, center and
 * right panel fragments, and keeps the hosting MainActivity's bottom bar, soft keyboard and chat
 * status in step with panel movement. initView wraps the panels in a LoadSir service, subscribes
 * to LiveEventBus events, builds the panels and then fetches an activity-scoped view model. Panel
 * state listeners and bus events drive panel switches, while showCircle, clearGroup and
 * updateCircleId pass the current selection on to the center and right fragments. groupId holds
 * the channel on screen and gates read-status posts. mNoServerUIShow decides whether the bottom
 * bar stays visible when the start panel closes.
 */
package com.galrodex.zaldador.ui.server

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.MainActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCircleBinding
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ext.setErrorBackground
import com.galrodex.zaldador.ext.setErrorText
import com.galrodex.zaldador.ext.setRetryClick
import com.galrodex.zaldador.ui.server.centerPanel.CenterPanelFragment
import com.galrodex.zaldador.ui.server.leftPanel.LeftPanelFragment
import com.galrodex.zaldador.ui.server.rightPanel.RightPanelFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.widget.dialog.AdminDeleteCurChannelTipDialogFragment
import com.galrodex.zaldador.widget.loadCallBack.ErrorCallback
import com.galrodex.zaldador.widget.panels.OverlappingPanelsLayout
import com.galrodex.zaldador.widget.panels.PanelState
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.ChatReadBean
import com.galrodex.model.bean.mqtt.ChannelDeleteBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.network.NetworkUtil
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.fragment_circle.*

class CircleFragment : BaseFragment<BaseViewModel, FragmentCircleBinding>() {
    // Scoped to the activity, so other fragments of the same activity share this instance; it
    // stays null until initView assigns it.
    var homeViewModel: CircleHomeViewModel? = null
    private var leftPanel: LeftPanelFragment? = null
    private var centerPanel: CenterPanelFragment? = null
    private var rightPanel: RightPanelFragment? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var skeletonShowing = false
    private var loadService: LoadService<Any>? = null
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    // Empty means no channel is shown. showCircle sets it, and setNoServerDefaultUI and clearGroup
    // clear it.
    private var groupId = ""

    // Posts the read flag with the current group id after a 64 ms delay. When groupId is empty
    // nothing is posted, so the no-server state sends no read updates.
    fun postChatReadStatus(status: Boolean) {
        println("chatMsgReadSetting  groupId = $groupId")
        if(!TextUtils.isEmpty(groupId)) {
            LiveEventBus.get<ChatReadBean>("BUS_KEY_SET_CHAT_READ_STATUS").postDelay(ChatReadBean(status, groupId), 64)
        }
    }
    // The flag makes repeated calls harmless: hide runs once per showSkeleton.
    fun hideSkeleton() {
        if (skeletonShowing) {
            skeletonShowing = false
            skeletonScreen?.hide()
        }
    }

    // Creates new panel fragments on every call and replaces whatever sits in the three
    // containers. The start panel opens and is locked open first, so the channel list is what
    // shows initially.
    fun initPanels() {
        centerPanel = CenterPanelFragment()
        leftPanel = LeftPanelFragment()
        rightPanel = RightPanelFragment()
        overlapping_panels.openStartPanel()
        overlapping_panels.setStartPanelLockState(
            OverlappingPanelsLayout.LockState.OPEN
        )
        overlapping_panels.setStartPanelUseFullPortraitWidth(true)
        overlapping_panels.setEndPanelUseFullPortraitWidth(false)
        if (null != leftPanel && null != centerPanel && null != rightPanel) {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.replace(R.id.circle_start_panel, leftPanel!!)
            transaction.replace(R.id.circle_center_panel, centerPanel!!)
            transaction.replace(R.id.circle_end_panel, rightPanel!!)
            transaction.commit()
        }

        // Shared by both listeners through the closure. It resets whenever a side panel fully
        // opens, so notifyGroupChatVisible runs at most once per return to the center panel.
        var refreshed = false
        overlapping_panels.registerStartPanelStateListener(object : OverlappingPanelsLayout.PanelStateListener {
            override fun onPanelStateChange(panelState: PanelState) {
                // The keyboard is hidden as soon as the start panel begins to move, not only when
                // it finishes.
                if (panelState == PanelState.Opening) {
                    requireActivity().hideSoftKeyboard()
                } else {
                    // With the channel list fully open, the chat is reported as not being read,
                    // the @ view is hidden and the bottom bar is shown.
                    if (panelState == PanelState.Opened) {
                        val it = activity as? MainActivity
                        it?.let {
                            postChatReadStatus(false)
                            postChatAtViewStatus(false)
                            it.setBottomVisible(true)
                            it.hideSoftKeyboard()
                        }
                        refreshed = false
                    } else if (panelState == PanelState.Closing) {
                        val it = activity as? MainActivity
                        it?.let {
                            println("showBottom   PanelState.Closing")
                            if (mNoServerUIShow) {
                                println("showBottom   PanelState.Closing   mNoServerUIShow = true")
                                it.setBottomVisible(true)
                            } else {
                                println("showBottom   PanelState.Closing   mNoServerUIShow = false")
                                it.setBottomVisible(false)
                            }
                        }
                    } else if (panelState == PanelState.Closed) {
                        val it = activity as? MainActivity
                        it?.let {
                            postChatReadStatus(true)
                            println("showBottom   PanelState.Closed")
                            if (mNoServerUIShow) {
                                println("showBottom   PanelState.Closed   mNoServerUIShow = true")
                                it.setBottomVisible(true)
                            } else {
                                println("showBottom   PanelState.Closed   mNoServerUIShow = false")
                                it.setBottomVisible(false)
                            }
                            // Refreshes only when the center panel is the selected one and no
                            // refresh has happened since a side panel last opened.
                            if (!refreshed && overlapping_panels.getSelectedPanel() == OverlappingPanelsLayout.Panel.CENTER) {
                                refreshed = true
                                centerPanel?.notifyGroupChatVisible()
                            }
                        }
                    }
                }
            }
        })
        // Only Opening and Opened are handled for the end panel; its closing states change nothing
        // here.
        overlapping_panels.registerEndPanelStateListener(object : OverlappingPanelsLayout.PanelStateListener {
            override fun onPanelStateChange(panelState: PanelState) {
                if (panelState == PanelState.Opening) {
                    requireActivity().hideSoftKeyboard()
                } else {
                    if (panelState == PanelState.Opened) {
                        requireActivity().hideSoftKeyboard()
                        postChatAtViewStatus(false)
                        refreshed = false
                    }
                }
            }
        })
    }

    // Returns true when the back press was consumed by switching panels.
    fun handleBackPress(): Boolean {
        // START returns false so the caller handles the back press. CENTER refreshes the chat and
        // returns to the channel list. END closes the panels, which leaves the center panel
        // showing.
        var intercept = true
        when (overlapping_panels.getSelectedPanel()) {
            OverlappingPanelsLayout.Panel.START -> intercept = false
            OverlappingPanelsLayout.Panel.CENTER -> {
                centerPanel?.refreshGroupChat()
                overlapping_panels.openStartPanel()
            }
            OverlappingPanelsLayout.Panel.END -> {
                overlapping_panels.closePanels()
            }
        }
        return intercept
    }

    // The @ view flag is posted after a 48 ms delay, whether or not a group is set.
    fun postChatAtViewStatus(status: Boolean) {
        LiveEventBus.get<Boolean>("BUS_KEY_SET_CHAT_AT_VIEW_STATUS").postDelay(status, 48)
    }

    // true after setNoServerDefaultUI and false after setHasServerUI. The start-panel Closing and
    // Closed handlers read it.
    private var mNoServerUIShow = false
    // The keyboard height provider is only used in the no-server layout, so it is closed and
    // dropped here.
    fun setHasServerUI() {
        println("setHasServerUI   ")
        mNoServerUIShow = false
        overlapping_panels.setStartPanelUseFullPortraitWidth(true)
        overlapping_panels.setEndPanelUseFullPortraitWidth(false)
        keyboardHeightProvider?.close()
        keyboardHeightProvider = null
        println("setHasServerUI   mKeyboardHeightProvider = $keyboardHeightProvider")
    }

    // Clears groupId so read-status posts stop, and locks the start panel open. The provider is
    // created and started only once, but its height listener is set again on each call. A height
    // of 0 means the keyboard is hidden, and the bottom bar is shown again.
    fun setNoServerDefaultUI() {
        groupId = ""
        println("setNoServerDefaultUI   ")
        mNoServerUIShow = true
        overlapping_panels.setStartPanelUseFullPortraitWidth(true)
        overlapping_panels.setEndPanelUseFullPortraitWidth(false)
        overlapping_panels.setStartPanelLockState(OverlappingPanelsLayout.LockState.OPEN)
        if(null == keyboardHeightProvider) {
            keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
            keyboardHeightProvider?.start()
        }
        keyboardHeightProvider?.setHeightListener(object : KeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(keyboardHeight: Int) {
                println("setNoServerDefaultUI   onHeightChanged  keyboardHeight = $keyboardHeight")
                if(keyboardHeight == 0) {
                    val it = activity as? MainActivity
                    it?.let {
                        println("setNoServerDefaultUI   onHeightChanged  it.showBottom")
                        it.setBottomVisible(true)
                    }
                }
            }
        })
    }

    // Unlocks the end panel so the channel management panel can be opened. groupId is stored
    // before the fragments are told, so read-status posts use the new channel. All arguments go to
    // the center panel unchanged; the right panel gets only the circle, platform and group ids.
    fun showCircle(
        circleID: String, circleName: String, platformID:String, groupID: String,
        groupName: String, extra: String?, privilege: String, contentType: Int
    ) {
        overlapping_panels.setEndPanelLockState(OverlappingPanelsLayout.LockState.UNLOCKED)
        groupId = groupID
        centerPanel?.showGroupChat(
            circleID, circleName, platformID, groupID, groupName, extra, privilege, contentType
        )
        rightPanel?.showChannelManage(circleID, platformID, groupID)
    }

    // Ignores deletions for any server other than the cached current one. If the deleted channel
    // is the one on screen, a bottom dialog waits for confirmation before removing the
    // conversation, broadcasting a refresh and returning to the channel list. Any other channel is
    // removed and refreshed at once, with no dialog.
    fun handleChannelDelete(bean: ChannelDeleteBean) {
        val cacheUtil = CacheUtil
        val serverId = bean.server_id
        if (serverId != cacheUtil.getCurrentServerId()) return
        if (bean.channel_id == cacheUtil.getCurrentChannelId(serverId)) {
            val deleteCurCircle = AdminDeleteCurChannelTipDialogFragment()
            deleteCurCircle.setOnConfirmListener {
                DodConversationKit.getInstance().removeGroupConversation(bean.im_group)
                LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_CIRCLE")
                overlapping_panels.openStartPanel()
            }
            deleteCurCircle.setGravity(Gravity.BOTTOM)
            deleteCurCircle.show(
                childFragmentManager,
                "adminDeleteCurChannelTipDialogFragment"
            )
        } else {
            DodConversationKit.getInstance().removeGroupConversation(bean.im_group)
            LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_CIRCLE")
        }
    }

    // Shows a shimmering placeholder over the panels; the flag stops a second skeleton from
    // stacking on the first. hideSkeleton clears it.
    fun showSkeleton() {
        if (skeletonShowing) return
        skeletonShowing = true
        skeletonScreen = Skeleton
            .bind(overlapping_panels)
            .shimmer(true)
            .duration(1000)
            .load(R.layout.skeleton_circle_fragment)
            .show()
    }

    // The message is picked only while the fragment is attached, because getString and
    // requireContext need a context. When detached, the error callback still shows, with whatever
    // text it had before.
    fun showError(listener: View.OnClickListener?) {
        loadService?.setRetryClick(listener)
        loadService?.setErrorBackground(R.color.bg_third)
        if (isAdded) {
            if (!NetworkUtil.isNetworkAvailable(requireContext())) {
                loadService?.setErrorText(getString(R.string.network_lost))
            } else {
                loadService?.setErrorText(getString(R.string.get_data_failed))
            }
        }
        loadService?.showCallback(ErrorCallback::class.java)
    }

    // Skips the call when success is already the current callback, so the content is not shown
    // again.
    fun showSuccess() {
        if (loadService?.currentCallback != SuccessCallback::class.java) {
            loadService?.showSuccess()
        }
    }

    // Each observer is tied to this fragment's lifecycle. Index 0 opens the start panel, 1 closes
    // both side panels so the center shows, and 2 opens the end panel; any other value is ignored.
    fun observeBusEvents() {
        LiveEventBus.get("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX", Int::class.java)
            .observe(this) {
                when (it) {
                    0 -> {
                        overlapping_panels.openStartPanel()
                    }

                    1 -> {
                        overlapping_panels.closePanels()
                    }

                    2 -> {
                        overlapping_panels.openEndPanel()
                    }
                }
            }

        // true locks the start panel open; false lets the user swipe it.
        LiveEventBus.get("BUS_KEY_LOCK_CIRCLE_PANEL_LEFT", Boolean::class.java)
            .observe(this) {
                overlapping_panels.setStartPanelLockState(
                    if (it) OverlappingPanelsLayout.LockState.OPEN else OverlappingPanelsLayout.LockState.UNLOCKED
                )
            }
        // Skips deletions made by the current user (opt_uid equals the cached uid); only deletions
        // by others go through the dialog and cleanup path.
        LiveEventBus.get("BUS_KEY_GROUP_DELETE", ChannelDeleteBean::class.java)
            .observe(this) {
                if (null != it && it.opt_uid != CacheUtil.getUid()) {
                    handleChannelDelete(it)
                }
            }

        // When the current user is not among the removed ids, or the list is null or empty, only a
        // circle refresh is posted. For example, user_ids ["a","b"] with uid "c" refreshes only,
        // while ["c"] is handled like a deletion of that channel.
        LiveEventBus.get("BUS_KEY_CHANNEL_REMOVE_MEMBER", ChannelDeleteBean::class.java)
            .observe(this) {
                if (null != it) {
                    val userIds = it.user_ids
                    if (userIds.isNullOrEmpty() || userIds.none { uid ->
                            uid == CacheUtil.getUid()
                        }) {
                        LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_CIRCLE")
                        return@observe
                    }
                    handleChannelDelete(it)
                }
            }
    }

    // On success the parsed result is written into zoneHomeData for other observers; on failure
    // the error message is shown as a short toast.
    override fun createObserver() {
        homeViewModel?.zoneHomeResult?.observe(this, Observer { resultState ->
            parseState(resultState, { zoneHome ->
                homeViewModel?.zoneHomeData?.value = zoneHome
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        })
    }

    // "-1" is taken as no circle, and neither panel is notified.
    fun updateCircleId(cid: String) {
        if (cid == "-1") return
        centerPanel?.onCidChanged(cid)
        rightPanel?.onCircleIdChanged(cid)
    }

    // Locks the end panel closed so channel management cannot open without a group, and shows the
    // center panel's empty state.
    fun clearGroup() {
        groupId = ""
        overlapping_panels.setEndPanelLockState(OverlappingPanelsLayout.LockState.CLOSE)
        centerPanel?.showNoChatDefault()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The load service must exist before showError or showSuccess are called; otherwise their
        // safe calls do nothing.
        loadService = LoadSir.getDefault().register(overlapping_panels)
        observeBusEvents()
        initPanels()
        homeViewModel =
            ViewModelProvider(requireActivity())[CircleHomeViewModel::class.java]
    }

    // Stops the keyboard height provider so it stops reporting to this fragment once it is
    // destroyed.
    override fun onDestroy() {
        keyboardHeightProvider?.close()
        keyboardHeightProvider = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.fragment_circle
}
