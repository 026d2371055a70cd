/*
 * Runs the app's main screen: a three-page ViewPager2 driven by a bottom navigation bar, where
 * each tab choice sets the page, the status bar color and the avatar icon's opacity. initView
 * connects MQTT, subscribes topics for the cached uid, binds LiveEventBus keys to handlers and
 * starts IM login, either directly from a cached user sig or after fetching one through the view
 * model. Incoming notification or scheme intents, from creation or onNewIntent, are routed to a
 * chat or circle through handleOfflinePush, handleSchemeIntent and handleChatPush. Views are read
 * through findCachedView, which keeps findViewById results in viewCache. The show and hide
 * animators for the bar are built in a post callback once the bar has a height, so
 * setBottomVisible does nothing before then.
 */
package com.galrodex.zaldador

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityMainBinding
import com.galrodex.zaldador.ext.applyStatusBarColor
import com.galrodex.zaldador.ext.clearItemLongClick
import com.galrodex.zaldador.ext.currentAccount
import com.galrodex.zaldador.ext.onUpgradeState
import com.galrodex.zaldador.ext.initMainAdapter
import com.galrodex.zaldador.ext.observeMemberResults
import com.galrodex.zaldador.ext.resetLoginState
import com.galrodex.zaldador.ext.showGameAccountBind
import com.galrodex.zaldador.ext.splitGroupId
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.dynamic.DynamicHelperListActivity
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleFragment
import com.galrodex.zaldador.ui.server.leftPanel.ChatActivity
import com.galrodex.zaldador.ui.server.leftPanel.LeftListFragment
import com.galrodex.zaldador.ui.user.PersonalInfoCommonCircleListActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.util.mqtt.MqttManager
import com.galrodex.zaldador.util.mqtt.MqttSubscribeUtils
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.widget.BottomTips
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg
import com.galrodex.model.bean.IMResultBean
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.ServerConcise
import com.galrodex.model.bean.ChannelV3
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.VersionStatus
import com.galrodex.model.bean.VersionUpdateShowConfig
import com.galrodex.model.bean.mqtt.CircleKickBean
import com.galrodex.model.bean.mqtt.PrivilegeChangeBean
import com.galrodex.model.bean.signalling.Signalling
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.util.logDebug
import com.galrodex.mvvm.state.ResultState
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

class MainActivity : BaseActivity<CircleAppViewModel, ActivityMainBinding>() {

    companion object {
        /**
         * NEW_TASK lets a non-activity context call this, and CLEAR_TASK removes every other
         * activity in the task, so this screen starts as the only one.
         */
        fun start(mContext: Context) {
            mContext.startActivity(
                Intent(
                    mContext,
                    MainActivity::class.java,
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always exceed the 2000 ms window.
     */
    private var lastBackPressTime = 0L
    /**
     * Both animators stay null until initBottomAnimators runs from the bar's post callback.
     */
    private var showBottomAnimator: ObjectAnimator? = null
    private var hideBottomAnimator: ObjectAnimator? = null

    /**
     * Reads the bar's measured height, so it must run after layout; for a 168 px bar, show
     * animates translationY from 168 to 0 and hide from 0 to 168, each over 30 ms.
     */
    private fun initBottomAnimators() {
        showBottomAnimator = ObjectAnimator.ofInt(
            findCachedView<BottomNavigationView>(R.id.mainBottom),
            "translationY",
            findCachedView<BottomNavigationView>(R.id.mainBottom)!!.height,
            0
        ).apply { duration = 30 }
        hideBottomAnimator = ObjectAnimator.ofInt(
            findCachedView<BottomNavigationView>(R.id.mainBottom),
            "translationY",
            0,
            findCachedView<BottomNavigationView>(R.id.mainBottom)!!.height
        ).apply { duration = 30 }
    }

    override fun getLayoutId() = R.layout.activity_main

    private fun updatePrivilege(bean: PrivilegeChangeBean) {
        // Updates are dropped unless both server_id and privilege are present; an existing entry
        // for the same server is overwritten.
        if (bean.server_id != null && bean.privilege != null) {
            GApp.serverPrivileges[bean.server_id] = bean.privilege
            // The highest order is stored only when sent, so an older value for the server stays
            // when this field is null.
            if (null != bean.highest_order) {
                GApp.serverHighestOrders[bean.server_id] = bean.highest_order!!.toInt()
            }
        }
    }

    /**
     * Setting selectedItemId fires the bar's listener, so onBottomNavItemSelected also switches
     * the page; index must be a valid menu position.
     */
    private fun selectTabFromBus(index: Int) {
        findCachedView<BottomNavigationView>(R.id.mainBottom)!!.selectedItemId =
            findCachedView<BottomNavigationView>(R.id.mainBottom)!!.menu.getItem(index).itemId
    }

    private fun restartApp(reLogin: Boolean) {
        // A false payload does nothing; true finishes this screen, starts WelcomeActivity in a
        // cleared task and then kills the current process.
        if (reLogin) {
            finish()
            val intent = Intent(this, WelcomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * The payload string is not read; login state is reset before LoginActivity opens so the new
     * screen sees a logged-out user.
     */
    private fun onForceOffline(s: String) {
        resetLoginState()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun onUserSigExpired(s: String) {
        // The new sig arrives through userSigResult, observed in createObserver, which hands it to
        // onImLoginState.
        mViewModel.fetchUserSig()
    }

    private fun onTabShowLogic(show: Boolean) {
        System.out.println("showBottom   BUS_KEY_TAB_SHOW_LOGIC")
        setBottomVisible(show)
    }

    /**
     * Acts only when GApp.currentActivity holds a different activity, this screen's pager is on
     * page 0, and the kicked circle id matches GApp.currentCircleId; then it starts MainActivity
     * again.
     */
    private fun onCircleKick(bean: CircleKickBean) {
        GApp.currentActivity?.get()?.let { mainactivity ->
            if (mainactivity != this && findCachedView<ViewPager2>(R.id.mainViewpager)!!.currentItem == 0) {
                if (GApp.currentCircleId == bean.cid) {
                    val intent = Intent(GApp.instance, MainActivity::class.java)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Same checks as onCircleKick without the circle id match; the payload string is not read.
     */
    private fun onBackToMain(s: String) {
        GApp.currentActivity?.get()?.let { mainactivity ->
            if (mainactivity != this && findCachedView<ViewPager2>(R.id.mainViewpager)!!.currentItem == 0) {
                val intent = Intent(GApp.instance, MainActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Observers are registered against this activity, so results are handled only while it is
     * alive.
     */
    override fun createObserver() {
        mViewModel.userSigResult.observe(this) {
            onImLoginState(it)
        }
        observeMemberResults(mViewModel)
        mViewModel.upgradeCheckResult.observe(this) {
            onUpgradeState(it)
        }
    }

    private fun onImLoginState(it: ResultState<IMResultBean>) {
        // On success the sig is cached only when present, but IM login runs either way; the error
        // callback is empty.
        parseState(it, {
            it.userSig?.let { sig -> CacheUtil.setImUserSig(sig) }
            QCloudManager.instance().login()
        }, {

        })
    }

    /**
     * Pages map 0, 1 and 2 to circle, message and mine without smooth scrolling; returning true
     * lets the bar mark the item as selected, and an unmatched id only updates GApp.selectedTabId.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        GApp.selectedTabId = item.itemId
        when (item.itemId) {
            R.id.menu_circle -> {
                applyStatusBarColor(this, this.getColor(R.color.bg_main))
                findCachedView<ViewPager2>(R.id.mainViewpager)!!.setCurrentItem(0, false)
                // Finds the page-0 fragment by the "f" plus item id tag that FragmentStateAdapter
                // gives its fragments, which here matches position 0 when item ids equal
                // positions.
                val fragment = supportFragmentManager.findFragmentByTag("f0") as? CircleFragment
                fragment?.let {
                    // Refreshes every LeftListFragment held by the same fragment manager as the
                    // CircleFragment.
                    for (f in it.parentFragmentManager.fragments) {
                        if (f is LeftListFragment) f.refreshList()
                    }
                }
                // The avatar is dimmed to half opacity on the circle and message tabs and shown
                // fully only on mine.
                avatarIcon?.alpha = 0.5f
                LiveEventBus.get<Boolean>("BUS_SERVER_RECOMMEND_LOCATION_GUIDE").post(true)
            }
            R.id.menu_message -> {
                applyStatusBarColor(this, this.getColor(R.color.bg_module))
                findCachedView<ViewPager2>(R.id.mainViewpager)!!.setCurrentItem(1, false)
                avatarIcon?.alpha = 0.5f
            }
            R.id.menu_mine -> {
                applyStatusBarColor(this, this.getColor(R.color.bg_module))
                findCachedView<ViewPager2>(R.id.mainViewpager)!!.setCurrentItem(2, false)
                avatarIcon?.alpha = 1f
            }
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        applyStatusBarColor(this, this.getColor(R.color.bg_main))

        // The binding's click handler is ClickHandler, whose onClick has an empty body.
        mDatabind.setClickHandler(ClickHandler())

        avatarIcon = findAvatarIcon()
        avatarIcon?.alpha = 0.5f

        // Connects before initMqttSubscribe below registers the user, message and server topics.
        MqttManager.getInstance().connect()

        subscribeBus()
        initMqttSubscribe()

        findCachedView<ViewPager2>(R.id.mainViewpager)!!.initMainAdapter(this)

        // A null tint list makes the bar draw each icon with its own colors instead of a state
        // tint.
        findCachedView<BottomNavigationView>(R.id.mainBottom)!!.itemIconTintList = null
        findCachedView<BottomNavigationView>(R.id.mainBottom)!!.setOnNavigationItemSelectedListener { item ->
            onBottomNavItemSelected(item)
        }
        findCachedView<BottomNavigationView>(R.id.mainBottom)!!.clearItemLongClick(
            R.id.menu_circle,
            R.id.menu_message,
            R.id.menu_mine
        )
        // Posting defers animator creation until the bar has been laid out and has a real height.
        findCachedView<BottomNavigationView>(R.id.mainBottom)!!.post {
            initBottomAnimators()
        }

        QCloudManager.instance().init()

        // Only this branch adds the signaling listener; when no sig is cached, fetchUserSig is
        // called and onImLoginState later logs in.
        if (CacheUtil.getImUserSig().length > 0) {
            QCloudManager.instance().login()
            V2TIMManager.getSignalingManager().addSignalingListener(mSignalingListener);
        } else {
            mViewModel.fetchUserSig()
        }

        initBottomTips()


        // Check whether it is started by clicking on the notification bar or by the startup items of the push letter
        // 检查是否是通过点击通知栏启动，或者由推信启动items启动
        System.out.println("MainActivity PagePassKey.IM_OFFLINE_PUSH_KEY = ${intent.hasExtra("IM_OFFLINE_PUSH_KEY")}")
        // An offline push extra takes precedence; otherwise the intent's data Uri, if any, is read
        // as a scheme link.
        if (intent.hasExtra("IM_OFFLINE_PUSH_KEY")) {
            handleOfflinePush(intent)
        } else {
            handleSchemeIntent(intent)
        }
        val versionName = packageManager.getPackageInfo(packageName, 16384).versionName
        // The upgrade check is skipped when the package reports no version name; its result
        // reaches onUpgradeState.
        versionName?.let { mViewModel.checkUpgrade(it) }

        // The same launch intent is also passed to SchemeActivity.handleScheme after the routing
        // above.
        SchemeActivity.handleScheme(this, intent)
        registerAppLifecycle()
        GApp.instance.onMainActivityCreated()
    }

    /**
     * Log tag used with LogUtils in the push and scheme handlers.
     */
    private val tag: String = MainActivity::class.java.simpleName

    private var circleTips: BottomTips? = null
    private var messageTips: BottomTips? = null
    private var mineTips: BottomTips? = null
    /**
     * The message tab badge shows messageUnreadCount plus systemUnreadCount, so each setter stores
     * its part and redraws the sum.
     */
    private var messageUnreadCount: Int = 0
    private var systemUnreadCount: Int = 0
    private var avatarIcon: ImageView? = null

    /**
     * Every observer is bound to this activity as lifecycle owner, so all handlers stop when it is
     * destroyed.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_SERVER_PRIVILEGE_CHANGE", PrivilegeChangeBean::class.java)
            .observe(this) {
                updatePrivilege(it)
            }
        LiveEventBus.get("BUS_KEY_SELECT_TAB", Int::class.java).observe(this) { index ->
            selectTabFromBus(index)
        }
        LiveEventBus.get("BUS_KEY_RESTART_APP", Boolean::class.java).observe(this) {
            restartApp(it)
        }

        LiveEventBus.get("IM_FORCE_OFFLINE", String::class.java).observe(this) {
            onForceOffline(it)
        }

        LiveEventBus.get("IM_USER_SIGEXPIRED", String::class.java).observe(this) {
            onUserSigExpired(it)
        }
        LiveEventBus.get("BUS_KEY_TAB_SHOW_LOGIC", Boolean::class.java).observe(this) { show ->
            onTabShowLogic(show)
        }
        LiveEventBus.get("BUS_KEY_CIRCLE_KICK", CircleKickBean::class.java).observe(this) {
            onCircleKick(it)
        }
        LiveEventBus.get("BUS_BACK_TO_MAIN", String::class.java).observe(this) {
            onBackToMain(it)
        }
        LiveEventBus.get<JoinServerBean>("BUS_SHOW_BIND_GAME_ALERT").observe(this) {
            showGameAccountBind(it)
        }
    }

    private fun initBottomTips() {
        // Assumes the bar's first child holds the item views in circle, message, mine order; the
        // safe casts skip a badge silently when the layout differs.
        val menuView = findCachedView<BottomNavigationView>(R.id.mainBottom)!!.getChildAt(0) as? ViewGroup
        circleTips = BottomTips(this)
        messageTips = BottomTips(this)
        mineTips = BottomTips(this)
        (menuView?.getChildAt(0) as? BottomNavigationItemView)?.addView(circleTips)
        (menuView?.getChildAt(1) as? BottomNavigationItemView)?.addView(messageTips)
        (menuView?.getChildAt(2) as? BottomNavigationItemView)?.addView(mineTips)
    }

    fun handleSchemeIntent(intent: Intent) {
        // Without a data Uri nothing happens; business types other than chat and dynamic_helper
        // are ignored.
        val data: Uri = intent.data ?: return
        val businessType = data.getQueryParameter("business_type")
        val id = Uri.decode(data.getQueryParameter("id"))
        LogUtils.dTag(tag, "推送通知栏 点击过来的 ：business_type: $businessType")
        if ("chat" == businessType) {
            // 通知栏点击过来的
            if (TextUtils.isEmpty(id)) {
                handleOfflinePush(intent)
            } else {
                val mChatInfo = ChatInfo()
                // chatType is required here, since the non-null assertion and toInt throw when it
                // is missing or not a number.
                mChatInfo.type = data.getQueryParameter("chatType")!!.toInt()
                mChatInfo.id = id
                mChatInfo.chatName = data.getQueryParameter("chatName")
                LogUtils.dTag(tag, "TPNS push mChatInfo: $mChatInfo")
                handleChatPush(mChatInfo)
            }
        } else if ("dynamic_helper" == businessType) {
            // Moves to the circle tab before opening the dynamic helper list, and announces the
            // business type on the bus.
            findCachedView<BottomNavigationView>(R.id.mainBottom)!!.selectedItemId =
                findCachedView<BottomNavigationView>(R.id.mainBottom)!!.menu.getItem(0).itemId
            LiveEventBus.get<String>("bus_key_check_to_private_letter").post(businessType)
            DynamicHelperListActivity.start(this)
        }
    }

    private fun cancelNotification(notifyId: Int) {
        // The safe cast leaves the call a no-op when no NotificationManager is returned.
        val notificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(notifyId)
    }

    private fun handleChatPush(chatInfo: ChatInfo?) {
        // A null ChatInfo, which handleOfflinePush passes when the extra is missing or not a
        // ChatInfo, is ignored.
        if (chatInfo != null) {
            // Cancels the notification whose id is the hash of the chat id, e.g. the hash code of
            // the string abc for chat id abc.
            val notifyId = chatInfo.id.hashCode()
            cancelNotification(notifyId)
            // One-to-one chats switch the sub-list to index 0, select the message tab and open
            // ChatActivity.
            if (chatInfo.type == V2TIMConversation.V2TIM_C2C) {
                // 子列表选择
                LiveEventBus.get<Int>("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX")
                    .post(0)
                // 主tab选择
                findCachedView<BottomNavigationView>(R.id.mainBottom)!!.selectedItemId =
                    findCachedView<BottomNavigationView>(R.id.mainBottom)!!.menu.getItem(1).itemId
                ChatActivity.start(this@MainActivity, chatInfo)
            } else if (chatInfo.type == V2TIMConversation.V2TIM_GROUP) {
                // Group ids are split by splitGroupId and the first piece is used as the circle
                // id.
                val datas: Array<String> = chatInfo.id.splitGroupId()
                val cid = datas[0]

                // 主tab选择
                findCachedView<BottomNavigationView>(R.id.mainBottom)!!.selectedItemId =
                    findCachedView<BottomNavigationView>(R.id.mainBottom)!!.menu.getItem(0).itemId

                LogUtils.i("offline  点击  go---  cid = $cid")

                // The circle is built with the chat name, an empty channel list and zeroed numeric
                // fields, then saved as current server and posted so the circle tab shows it.
                val server = ServerConcise(
                    cid,
                    chatInfo.chatName,
                    "",
                    0,
                    ArrayList<ChannelV3>(),
                    0,
                    0,
                    0
                )

                server.group_id = chatInfo.id
                CacheUtil.saveCurrentServer(server)

                LiveEventBus.get<ServerConcise>("BUS_KEY_SHOW_CIRCLE_ID")
                    .post(server)
            }
        }
    }

    fun handleOfflinePush(intent: Intent) {
        val bundle = intent.extras
        LogUtils.i(tag, "bundle: $bundle intent: $intent")
        // An intent without extras is dropped before the push extra is read.
        if (bundle == null) {
            return
        }
        val mChatInfo =
            intent.getSerializableExtra("IM_OFFLINE_PUSH_KEY") as? ChatInfo
        handleChatPush(mChatInfo)
    }

    private fun initMqttSubscribe() {
        // All three topics are keyed on the same cached uid.
        MqttSubscribeUtils.subscribeUserTopic(CacheUtil.getUid())
        MqttSubscribeUtils.subscribeMessageTopic(CacheUtil.getUid())
        MqttSubscribeUtils.subscribeServerTopic(CacheUtil.getUid())
    }

    /**
     * Only new invitations are overridden; the invitation data is parsed from JSON into
     * Signalling.
     */
    private val mSignalingListener: V2TIMSignalingListener = object : V2TIMSignalingListener() {
        override fun onReceiveNewInvitation(
            inviteID: String?,
            inviter: String?,
            groupID: String?,
            inviteeList: List<String?>?,
            data: String?
        ) {
            super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data)
            // Any parse failure is caught and printed, so a malformed payload does not escape the
            // SDK callback.
            try {
                logDebug("IM receive signaling:    $data")
                val signalling = Gson().fromJson(
                    data,
                    Signalling::class.java
                )
                signalling?.signallingContent
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Public so other screens can push the message unread count; the badge is redrawn at once.
     */
    fun setMessageUnreadCount(num: Int) {
        messageUnreadCount = num
        refreshMessageTip()
    }

    fun refreshMessageTip() {
        // The sum is always shown with true as the second argument, whatever the counts are.
        messageTips?.showCount(messageUnreadCount + systemUnreadCount, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Any CircleFragment that consumes the press stops exit handling entirely.
        for (f in supportFragmentManager.fragments) {
            if (f is CircleFragment && f.handleBackPress()) {
                return
            }
        }
        // Example: last press at 10000 ms, press at 11500 gives 1500, not over 2000, so the
        // activity exits; a press at 12500 instead shows the toast and resets the timestamp.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort(R.string.double_click_finish_tips)
            lastBackPressTime = System.currentTimeMillis()
            return
        }

        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A null extra compares as not equal; the match is case-sensitive since ignoreCase is
            // false.
            if (intent.getStringExtra("MAIN_PAGE_TYPE_KEY")
                    .equals(PersonalInfoCommonCircleListActivity.getExtraKey(), false)
            ) {
                // Selecting the circle tab is skipped when page 0 is already current, avoiding a
                // repeated selection and its refresh side effects.
                if (findCachedView<ViewPager2>(R.id.mainViewpager)!!.currentItem != 0) {
                    findCachedView<BottomNavigationView>(R.id.mainBottom)!!.selectedItemId =
                        findCachedView<BottomNavigationView>(R.id.mainBottom)!!.menu.getItem(0).itemId
                }
            } else if (intent.hasExtra("IM_OFFLINE_PUSH_KEY")) {
                handleOfflinePush(intent)
            } else {
                handleSchemeIntent(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so an avatar changed on another screen appears when the user
        // returns.
        loadAvatar(CacheUtil.getAvatarUrl())
    }

    private fun loadAvatar(avatar: String?) {
        // A null or blank URL leaves the current icon untouched; otherwise Glide loads it cropped
        // to a circle.
        if (!avatar.isNullOrBlank()) {
            avatarIcon?.let {
                Glide.with(this).load(avatar).transform(CircleCrop()).into(it)
            }
        }
    }

    /**
     * Stores the system part of the message badge sum and redraws it.
     */
    fun setSystemUnreadCount(totalUnreadCount: Int) {
        systemUnreadCount = totalUnreadCount
        refreshMessageTip()
    }

    fun setCircleTip(totalUnreadCount: Int, hasPrivateUnread: Boolean) {
        // The circle tab badge is driven directly by its caller, unlike the summed message badge.
        circleTips?.showCount(totalUnreadCount, hasPrivateUnread)
    }

    /**
     * Takes the third bar item, the mine tab, and finds its icon view; any exception during the
     * lookup returns null, and callers use avatarIcon with safe calls.
     */
    private fun findAvatarIcon(): ImageView? {
        return try {
            val menuView =
                findCachedView<BottomNavigationView>(R.id.mainBottom)!!.getChildAt(0) as? BottomNavigationMenuView
            val itemView =
                menuView?.getChildAt(2)
            itemView?.findViewById<ImageView>(R.id.icon)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setBottomVisible(visible: Boolean) {
        if (visible) {
            // The visibility checks make repeated calls no-ops, and a null animator means the post
            // callback has not run yet.
            if (showBottomAnimator != null && findCachedView<BottomNavigationView>(R.id.mainBottom)!!.visibility == View.GONE) {
                showBottomAnimator!!.start()
                // Visibility is changed right after the animation starts, not when it ends.
                findCachedView<BottomNavigationView>(R.id.mainBottom)!!.visibility = View.VISIBLE
            }
        } else {
            if (hideBottomAnimator != null && findCachedView<BottomNavigationView>(R.id.mainBottom)!!.visibility == View.VISIBLE) {
                hideBottomAnimator!!.start()
                findCachedView<BottomNavigationView>(R.id.mainBottom)!!.visibility = View.GONE
            }
        }
    }

    private fun registerAppLifecycle() {
        // 监听应用生命周期变化, 首次启动只记录状态, 之后回到前台时延迟处理当前账号
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // runCatching is inline, so this return leaves onStart; the first start after
                    // launch only sets the flag, and errors thrown inside are swallowed.
                    runCatching {
                        if (!GApp.hasStarted) {
                            GApp.hasStarted = true
                            return
                        }
                        // Each later return to the foreground waits 1000 ms, then logs the current
                        // account into IM if one exists.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val account = currentAccount(this@MainActivity)
                            account?.let {
                                GApp.loginIm(it)
                            }
                        }, 1000)
                    }
                }
            })
    }

    inner class ClickHandler {
        fun onClick() {
        }
    }

    /**
     * Caches views by id for the activity's lifetime; only found views are stored, so a missing id
     * is looked up again on every call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存实例状态
    }
}
