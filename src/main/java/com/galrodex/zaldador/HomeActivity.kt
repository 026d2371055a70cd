/*
 * Runs the home shell activity that hosts the navigation graph and starts app-wide services when
 * it is created. It connects and subscribes MQTT, logs in to Tencent IM or fetches a user sig,
 * binds the ad SDK with rate-limited event reporting, and asks its ViewModels for upgrade,
 * base-info, IM-config and official-flag data. Offline IM pushes, notification URIs, deep-link
 * schemes and game-role detection are routed only once GApp.isAppReady holds. That check runs at
 * creation, on a new intent, or when the delayed popup bus event fires. Cross-screen signals
 * arrive as LiveEventBus events subscribed in subscribeBus, and request results come back through
 * LiveData observers in createObserver. It also keeps a queue of video posts that upload through
 * PublishMediaController and then publish or re-edit through DynamicViewModel, mirroring the
 * active and failed lists to CacheUtil so unfinished uploads restart the next time the activity is
 * created.
 */
package com.galrodex.zaldador

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.ChatBubble
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.VideoAdHelper
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityHomeBinding
import com.galrodex.zaldador.ext.analysisScheme
import com.galrodex.zaldador.ext.appVersion
import com.galrodex.zaldador.ext.onUpgradeState
import com.galrodex.zaldador.ext.clearClipboard
import com.galrodex.zaldador.ext.extractShortUrl
import com.galrodex.zaldador.ext.finishFragment
import com.galrodex.zaldador.ext.getClipboardText
import com.galrodex.zaldador.ext.nowString
import com.galrodex.zaldador.ext.isAppAlive
import com.galrodex.zaldador.ext.isNavigating
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ext.navigateToChat
import com.galrodex.zaldador.ext.navigateToMain
import com.galrodex.zaldador.ext.observeMemberResults
import com.galrodex.zaldador.ext.openScheme
import com.galrodex.zaldador.ext.splitGroupId
import com.galrodex.zaldador.ext.preloadChatBubble
import com.galrodex.zaldador.ext.restartApp
import com.galrodex.zaldador.ext.showGameAccountBind
import com.galrodex.zaldador.ext.ShortUrlType
import com.galrodex.zaldador.push.OfflineMessageBean
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.circle.adapter.UploadVideoDynamicAdapter
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.circle.publish.PublishMediaController
import com.galrodex.zaldador.ui.dynamic.DynamicHelperListActivity
import com.galrodex.zaldador.ui.server.ApplicationViewModel
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.zaldador.ui.taskRemind.TaskRemindController
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ThirdSdkRealInitUtil
import com.galrodex.zaldador.util.mqtt.MqttManager
import com.galrodex.zaldador.util.mqtt.MqttSubscribeUtils
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.util.qcloud.QCosxmlViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.JsonConversionUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingTrack
import com.galrodex.zaldador.widget.dialog.ShareSubGroupInviteDlg
import com.galrodex.zaldador.widget.dialog.VipMemberJoinDlg
import com.galrodex.zaldador.widget.flyView.fameHall.FameHallController
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.model.bean.ImConfigType
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.LocalDetectionBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.model.bean.UserSetBody
import com.galrodex.model.bean.bus.SwitchCircleBean
import com.galrodex.model.bean.h5.ParamsInfo
import com.galrodex.model.bean.mqtt.CircleKickBean
import com.galrodex.model.bean.mqtt.AllOfflineBean
import com.galrodex.model.bean.mqtt.CurrentUserOfflineBean
import com.galrodex.model.bean.mqtt.FameHallBean
import com.galrodex.model.bean.mqtt.FameHallFlyBean
import com.galrodex.model.bean.mqtt.PrivilegeChangeBean
import com.galrodex.model.bean.mqtt.TaskRemindBean
import com.galrodex.model.bean.mqtt.VipMemberData
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.navigation.NavHostFragmentHideShow
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.ActivityShareViewModel
import com.galrodex.viewmodel.AiMateViewModel
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.viewmodel.SilentViewModel
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.model.AppData
import com.fm.openinstall.model.Error
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.umeng.umcrash.UMCrash
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.models.AdInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import kotlin.collections.ArrayDeque

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class HomeActivity : BaseActivity<CircleAppViewModel, ActivityHomeBinding>() {
    private val TAG = HomeActivity::class.java.simpleName
    //任务提醒
    private val mTaskControl: TaskRemindController by lazy { TaskRemindController(this, mDatabind.llTaskRemind) }
    /**
     * A reminder whose trigger_event is 29 is parked here instead of shown, until
     * showDynamicBrowserTaskRemind shows and clears it. A newer parked reminder overwrites one
     * that has not been shown.
     */
    private var mDynamicBrowserTaskRemind: TaskRemindBean? = null
    //名人堂消息推送
    private val mFameHallController: FameHallController by lazy { FameHallController(this, mDatabind.llFlyFameHall) }
    private val mQCosxmlViewModel: QCosxmlViewModel by lazy {
        ViewModelProvider(this)[QCosxmlViewModel::class.java]
    }
    // 静默登陆
    private val mSilentViewModel: SilentViewModel by lazy {
        ViewModelProvider(this)[SilentViewModel::class.java]
    }
    /**
     * Time of the last back press on the main fragment, compared in onKeyDown to detect a second
     * press within 1.5 s.
     */
    private var mClickFinishTime = 0L

    /**
     * Set from the BUS_SUB_GROUP_INVITE_CODE event before the link info is fetched, then copied
     * into the invite dialog's bean so its join button can use it.
     */
    private var mSubGroupInviteLink = ""
    /**
     * Filled when the share-link info arrives and read after a successful join to open that
     * group's chat, so the join result depends on the info request having completed first.
     */
    private var mSubIMgroupId = ""
    private var mSubGroupName = ""

    private val mSubGroupViewModel: SubGroupViewModel by lazy {
        ViewModelProvider(this)[SubGroupViewModel::class.java]
    }

    private val mApplicationViewModel: ApplicationViewModel by lazy {
        ViewModelProvider(this)[ApplicationViewModel::class.java]
    }
    private val mAiMateViewModel: AiMateViewModel by lazy {
        ViewModelProvider(this)[AiMateViewModel::class.java]
    }

    private val sharedViewModel: ActivityShareViewModel by viewModels()

    /**
     * Assigned in initView. The publish and re-edit observers in createObserver use a safe call,
     * so they are registered only if this is already set when createObserver runs.
     */
    var mDynamicViewModel: DynamicViewModel? = null

    /**
     * Registered with the IM signaling manager in initIMLogic only when a cached user sig exists;
     * it overrides no callbacks.
     */
    private var mSignalingListener = object : V2TIMSignalingListener() {}
    /**
     * Uploads still in progress or waiting to publish. The adapter is built on this same list
     * instance, so every add, replace or remove here is followed by the matching notify call to
     * keep the RecyclerView positions in step.
     */
    var upLoadVideoList = ArrayList<UploadVideoDynamicBean>()
    var upLoadAdapter: UploadVideoDynamicAdapter? = null
    /**
     * Items whose upload failed or whose publish failed after upload. They are not shown by the
     * adapter, but cacheUploadVideo saves them after the active items so they survive a restart.
     */
    var upLoadErrorVideoList = ArrayList<UploadVideoDynamicBean>()
    //多视频上传进度
    var lastProgressMap = hashMapOf<String, Int>()
    /**
     * Nulled by clearUploadCache and rebuilt by the next BUS_UPLOAD_VIDEO_DYNAMIC event, so every
     * upload call goes through a safe call.
     */
    private var mMediaUploadController: PublishMediaController? = null
    // The video url and activity id last sent to publish or re-edit, so a failed result finds its item.
    private var publishingVideoUrl = ""
    private var reeditingActivityId = ""
    @Volatile
    var isChangeAccount = false

    /**
     * Built from the last scheme's query by detectGameRole and cleared when the detection request
     * succeeds.
     */
    private var mLocalDetectionBean: LocalDetectionBean? = null

    /**
     * Incremented on every OpenInstall attempt. It sets both the retry delay and the retry cap.
     */
    private var openInstallRetryTimes = 0

    /**
     * Set when clipboard text opens the publish-clearance flow. Outside code can reset it through
     * setIsOpenPublishClearance.
     */
    var isOpenPublishClearance = false

    /**
     * Set once unityInitLogic has passed the isAppReady check, so the popup bus event does not
     * route the same intent a second time.
     */
    private var mIntentHandled = false

    override fun initView(savedInstanceState: Bundle?) {
        // After 1.8 s popups are allowed. The bus event posted here is observed in subscribeBus,
        // which runs unityInitLogic if it has not handled the intent yet.
        mDatabind.flRoot.postDelayed(Runnable {
            GApp.canShowHomePopup = true
            LiveEventBus.get<Boolean>("BUS_CAN_SHOW_HOME_POPUP").post(true)
        }, 1800)
        ImmersionBar.with(this).init()
        // Stored in the companion so currentActivity returns this instance; onDestroy clears it
        // only if it still points here.
        mHomeActivity = this
        MqttManager.getInstance().start()//mqtt建立连接
        // Bus observers are registered before anything posts to them, including the delayed popup
        // event and MQTT messages that the next line subscribes for.
        subscribeBus()
        subscribeMqtt()//mqtt订阅
        initLogic()
        mDynamicViewModel = ViewModelProvider(this)[DynamicViewModel::class.java]
        // The result is delivered to upgradeCheckResult and handled by onUpgradeState in
        // createObserver.
        mViewModel.checkUpgrade(appVersion())
        getAppBaseInfo()
        getImConfigs()
        getAppOfficialFlagInfo()
        // Cached official flags are applied right away, so they are available before the request
        // from getAppOfficialFlagInfo returns.
        val bean = CacheUtil.getOfficialFlag()
        if (bean?.officialFlagInfo != null) {
            DodConfig.saveOfficialFlags(bean?.officialFlagInfo)
        }
        // This does nothing unless GApp.isAppReady is already true. Otherwise the popup bus event
        // runs it again about 1.8 s later.
        unityInitLogic()
        //MQTT任务推送
        lifecycle.addObserver(mTaskControl)
        lifecycle.addObserver(mFameHallController)
        initToBidAd()

        val layoutParams = mDatabind.llFlyFameHall.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            // 设置下外边距
            val screenUtil = ZHScreenUtils
            // This places the fame-hall strip relative to the top of the screen. For example, a
            // 2400 px screen at density 3 with a 72 px status bar gives 2400 − 219 − 72 = 2109 px
            // of bottom margin.
            layoutParams.bottomMargin = screenUtil.getScreenHeight() - screenUtil.dp2px(73F) - screenUtil.getStatusBarHeight()
        }
        getGamePartnerStatus()
        // 多视频上传和发布
        mMediaUploadController = PublishMediaController(this)
        initUpLoadVideo()

        // Fetches install parameters with delayed retries; see getOpenInstallParams.
        getOpenInstallParams()
        OpenInstall.reportRegister()
        GApp.instance.onMainActivityCreated()
    }

    private fun initToBidAd() {
        // If a first-ad eCPM was stored in an earlier session, it is pushed to the ad SDK's global
        // custom map before any ad loads.
        if (CacheUtil.getFirstAdEcpm().isNotBlank()) {
            reportFirstADEcpm()
        }
        val adsSdkService = AdsSdkService.getInstance()
        adsSdkService.bindUser(this, CacheUtil.getUid())

        val rewardAdManager = adsSdkService.rewardManager
        // The reward and interstitial managers share the same report and custom-map handlers, so
        // both ad kinds count against one report limit and one show counter.
        rewardAdManager.bizReport = { type, serverId, errCode ->
            handleVideoAdReport(type, serverId, errCode, null)
        }
        rewardAdManager.setCustomMapListener { adInfo: AdInfo ->
            handleVideoAdCustomMap(adInfo)
        }
        val interAdManager = adsSdkService.interstitialManager
        interAdManager.bizReport = { type, serverId, errCode ->
            handleVideoAdReport(type, serverId, errCode, null)
        }
        interAdManager.setCustomMapListener { adInfo: AdInfo ->
            handleVideoAdCustomMap(adInfo)
        }
    }

    private fun handleVideoAdCustomMap(adInfo: AdInfo) {
        // Only the first ad that ever reports an eCPM sets the stored value. If geteCPM() is null,
        // an empty string is stored, so the value stays blank and the next ad tries again.
        if (CacheUtil.getFirstAdEcpm().isBlank()) {
            CacheUtil.setFirstAdEcpm(adInfo.geteCPM() ?: "")
            reportFirstADEcpm()
        }
        // The value used is the stored count read plus one, taken before the increment, so it
        // numbers the ad being shown. For example, a stored 4 gives showAdNum for show 5.
        val showCount = CacheUtil.getAdShowCount() + 1
        CacheUtil.increaseAdShowCount()
        val adShowNumStr = VideoAdHelper.getShowAdNumValue(showCount)
        val adShowCust = HashMap<String, String?>()
        adShowCust["showAdNum"] = adShowNumStr
        // Sets the show number only on this ad's placement, unlike reportFirstADEcpm, which sets
        // the SDK-wide map.
        WindMillAd.sharedAds().initPlacementCustomMap(adInfo.placementId, adShowCust)
        DkLogUtils.d("setCustomMapFunc_showAdNum  $adShowCust")
    }

    private fun reportFirstADEcpm() {
        // The raw cached eCPM is converted by VideoAdHelper before it is sent, so the SDK receives
        // the helper's value and not the stored string.
        val firstAdEcpm = VideoAdHelper.getFirstAdEcpmValue(CacheUtil.getFirstAdEcpm())
        val firstAdCust = HashMap<String, String?>()
        firstAdCust["firstADEcpm"] = firstAdEcpm
        WindMillAd.sharedAds().initCustomMap(firstAdCust)
        DkLogUtils.d("setCustomMapFunc_firstADEcpm:  $firstAdCust")
    }

    companion object {
        /**
         * Together with REPORT_MAX_COUNT, this allows at most 10 ad analytics events in any 1000
         * ms window.
         */
        private const val REPORT_WINDOW_MS = 1_000L
        private const val REPORT_MAX_COUNT = 10
        /**
         * Static reference to the live home activity, exposed read-only through currentActivity.
         */
        private var mHomeActivity: HomeActivity? = null
        val KEY_EVENT_USER_SOURCE = "userSource"
        /**
         * Timestamps of the reports accepted in the current window, oldest first; it is shared by
         * every instance and guarded by rewardAdReportLock.
         */
        private val rewardAdReportTimestamps: ArrayDeque<Long> = ArrayDeque()
        private val rewardAdReportLock = Any()

        /**
         * 广告上报限流：REPORT_WINDOW_MS 内最多上报 REPORT_MAX_COUNT 次
         */
        fun tryAcquireRewardAdReport(): Boolean {
            // Entries 1000 ms old or older are dropped first, then a slot is taken if fewer than
            // 10 remain. For example, with 10 reports at t=0..9 ms, a call at t=500 is refused,
            // and a call at t=1000 drops the t=0 entry and is accepted.
            val now = System.currentTimeMillis()
            synchronized(rewardAdReportLock) {
                while (rewardAdReportTimestamps.isNotEmpty() && now - rewardAdReportTimestamps.first() >= REPORT_WINDOW_MS) {
                    rewardAdReportTimestamps.removeFirst()
                }
                if (rewardAdReportTimestamps.size < REPORT_MAX_COUNT) {
                    rewardAdReportTimestamps.addLast(now)
                    return true
                }
            }
            return false
        }

        fun start(mContext: Context) {
            // NEW_TASK allows a non-activity context, and CLEAR_TASK finishes every activity in
            // the task, so the home shell becomes the only screen.
            mContext.startActivity(
                Intent(mContext, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        // web: the home shell a web page navigates in (its role-bind page)
        val currentActivity: HomeActivity? get() = mHomeActivity
    }

    private fun handleVideoAdReport(
        type: Int,
        serverId: String,
        errCode: Int,
        extra: Map<String, String>?
    ) {
        // Types 1 to 4 map to analytics events. Type 5 (close) and unknown types give null, but
        // they still pass through the rate limit and tracking call below.
        val eventName = when (type) {
            1 -> ThinkingTrack.eventToBidAdLoaded
            2 -> ThinkingTrack.eventToBidAdPreloadLoaded
            3 -> ThinkingTrack.eventToBidAdShow
            4 -> ThinkingTrack.eventToBidAdReward
            else -> null
        }
        // The rate limit applies only to the analytics event; the crash-log line below is written
        // for every report.
        if (tryAcquireRewardAdReport()) {
            ThinkingDataUtils.trackToBidAd(eventName, serverId, errCode, extra)
        }
        // An unknown type leaves logTip null, so the string concatenation writes the text null as
        // the log prefix.
        val logTip = when (type) {
            1 -> "ToBidAd_Loaded"
            2 -> "ToBidAd_PreloadLoaded"
            3 -> "ToBidAd_Show"
            4 -> "ToBidAd_Reward"
            5 -> "ToBidAd_Close"
            else -> null
        }
        // 日志打点，用于排查问题
        UMCrash.generateCustomLog(
            "ToBidAD",
            (logTip + ": userId:" + CacheUtil.getUid() + " serverId:" + serverId + " errCode:" + errCode + " extra:" + extra)
        )
    }

    /**
     * Unbinds and rebinds the ad SDK for the current uid. Each step runs in its own runCatching,
     * so a failed unbind still lets the bind run, and each failure is tracked with its own
     * message.
     */
    fun resetAdInstance() {
        runCatching {
            AdsSdkService.getInstance().unbindUser(this)
        }.onFailure {
            ThinkingDataUtils.trackResetAdInstance(ConversionEntityUtils.buildJson("resetAdInstance" to "destroyAd failed"))
        }
        runCatching {
            AdsSdkService.getInstance().bindUser(this, CacheUtil.getUid())
        }.onFailure {
            ThinkingDataUtils.trackResetAdInstance(ConversionEntityUtils.buildJson("resetAdInstance" to "createAd failed"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity is checked because a newer instance, for example one started with CLEAR_TASK,
        // may already have replaced the static reference before this one is destroyed.
        if (mHomeActivity === this) mHomeActivity = null
        AdsSdkService.getInstance().unbindUser(this)
    }

    fun getAppBaseInfo() {
        mViewModel.getAppBaseInfo()
    }

    fun getGamePartnerStatus() {
        mAiMateViewModel.getGamePartnerStatus()
    }

    private fun getAppOfficialFlagInfo() {
        // An empty string is sent when no home server has been selected.
        mViewModel.getAppOfficialFlagInfo(CacheUtil.getHomeSelectServerId() ?: "")
    }

    fun getImConfigs() {
        // Skipped for guests; the visitor-login observer calls this again once a login succeeds.
        if (isLogined())
            mViewModel.getImConfigs(
                arrayOf(ImConfigType.NONSTRANGERS.getType(), ImConfigType.C2C_CHAT.getType(),
                    ImConfigType.LARGE_GROUP.getType(), ImConfigType.SMALL_GROUP.getType())
            )
    }

    private fun unityInitLogic() {
        // Nothing is routed until the app reports ready. mIntentHandled stays false, so the popup
        // bus observer retries later.
        if (GApp.isAppReady) {
            mIntentHandled = true
            // An offline IM push carries its payload as a serializable extra, while notification
            // and scheme clicks carry it in the URI data.
            if (intent.hasExtra("IM_OFFLINE_PUSH_KEY")) {
                chatLogic(intent)
            } else {
                businessLogic(intent)
            }

            // A scheme saved while the app was not ready takes priority over the current intent's
            // scheme, and game-role detection then runs on the saved one.
            if (GApp.pendingSchemeIntent != null) {
                resumeScheme()
            } else {
                analysisScheme(this, intent)
                detectGameRole(intent)
            }
        }
    }

    private fun initLogic() {
        initIMLogic()
        if (isLogined()) {
            // 获取上传文件所需的临时密钥
            mQCosxmlViewModel.getStstTmpSecretKey()
        }
    }

    private fun initIMLogic() {
        // The IM SDK is initialised on every start, but it logs in only when a user sig is cached.
        QCloudManager.getInstance().init()
        val userSig = CacheUtil.getImUserSig()
        if (userSig.isNotEmpty()) {
            // 自动登录TIM
            QCloudManager.getInstance().loginTencentIM()
            // 添加信令监听
            V2TIMManager.getSignalingManager().addSignalingListener(mSignalingListener)
        } else {
            // Without a cached sig, one is requested. The imResultBean observer logs in to IM when
            // it arrives.
            mViewModel.getIMUsersig()
        }
    }

    fun businessLogic(intent: Intent) {
        // Only intents with URI data are handled here; business_type picks the target, and id is
        // URL-decoded before use.
        intent.data?.let { uri ->
            val businessType = uri.getQueryParameter("business_type")
            var id = uri.getQueryParameter("id")
            id = Uri.decode(id)
            LogUtils.dTag(TAG, "推送通知栏 点击过来的 ：business_type: $businessType")
            // 会话消息
            if ("chat" == businessType) {
                // A chat push without an id falls back to the offline-push extra that chatLogic
                // reads.
                if (TextUtils.isEmpty(id)) {
                    chatLogic(intent)
                } else {
                    val chatInfo = ChatInfo()
                    // The conversation type comes from the chatType query parameter as a number
                    // and is compared with the IM SDK's C2C and group constants in chatForward.
                    chatInfo.type = uri.getQueryParameter("chatType")!!
                        .toInt()
                    chatInfo.id = id
                    chatInfo.chatName =
                        uri.getQueryParameter("chatName")
                    LogUtils.dTag(TAG, "TIMPush push mChatInfo: $chatInfo")
                    chatForward(chatInfo)
                }
            } else if ("dynamic_helper" == businessType) {
                DynamicHelperListActivity.start(this)
            }
        }
    }

    private fun chatForward(mChatInfo: ChatInfo?) {
        mChatInfo ?: return
        // Cancels the notification whose id is the hash code of the chat id, so opening the chat
        // also clears it from the tray.
        cancelNotifyById(mChatInfo.id.hashCode())
        if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
            // A one-to-one chat first switches the home tab to index 3, then pushes the C2C chat
            // fragment with the notification page as its previous page for analytics.
            LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(3)
            navigateAction(R.id.action_global_C2CChatFragment, bundleOf(
                C2CChatFragment.KEY_CHAT_INFO to mChatInfo,
                C2CChatFragment.KEY_CHAT_TYPE to mChatInfo.type,
                "KEY_PREVIOUS_PAGE_DATA" to getNotifyMessagePageData()
            ))
        } else {
            // For group chats, the first part of the split id is used as the circle id. Tab 3 is
            // chosen for private-letter groups and tab 0 for the others, and the circle is
            // switched before the chat opens. Other conversation types only get their notification
            // cancelled.
            if (mChatInfo.type == V2TIMConversation.V2TIM_GROUP) { //id 有可能是 cid_groupId 使用封装方法取出对应的
                val cid = mChatInfo.id.splitGroupId()[0]//传入的cid
                val inSubGroup = DodConfig.isPrivateLetterGroup(mChatInfo.id)
                LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB")
                    .post(if (!inSubGroup) 0 else 3)
                LiveEventBus.get<SwitchCircleBean>("BUS_KEY_SWITCH_CIRCLE").post(SwitchCircleBean(cid))
                LogUtils.i("offline  点击  go--- groupId = ${mChatInfo.id}  cid = $cid")
                navigateToChat(
                    this,
                    chatId = cid,
                    channelId = "",
                    groupId = mChatInfo.id,
                    chatName = mChatInfo.chatName,
                    lastPageReportData = JsonConversionUtils.mergeJson(
                        getNotifyMessagePageData(),
                        ConversionEntityUtils.buildGroupChatData(cid, mChatInfo.id),
                    )
                )
            }
        }
    }

    /**
     * Page id and name of the notification page, sent as the previous page in chat analytics.
     */
    private fun getNotifyMessagePageData(): String {
        return ConversionEntityUtils.buildPageData(
            EventPageProperties.notifyMessagePageId,
            EventPageProperties.notifyMessagePageName
        )
    }

    fun chatLogic(intent: Intent) {
        val bundle = intent.extras
        LogUtils.i(TAG, "bundle: $bundle intent: $intent")
        // Without extras there is nothing to read, and no notification click is reported either.
        if (bundle == null) return
        // Without an OfflineMessageBean in the extra there is nothing to handle.
        val offlineMessageBean =
            intent.getSerializableExtra("IM_OFFLINE_PUSH_KEY") as? OfflineMessageBean ?: return
        // Action 1 opens the sender's chat, 3 goes to the main screen on tab 3, and 4 opens the
        // push's scheme URL. Any other action only reports the click below.
        when (offlineMessageBean.action) {
            1 -> { // 离线消息
                chatForward(getChatInfo(offlineMessageBean))
            }
            3 -> {
                LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(3)
                navigateToMain(this)
            }
            4 -> {
                openScheme(this, offlineMessageBean.schemeUrl, getCurPageReportData())
            }
        }
        //上报通知点击
        offlineMessageBean.notification_id?.let {
            mViewModel.notificationClick(it)
        }
    }

    /**
     * Builds a ChatInfo from the push sender. A null bean or chat type gives type 0, which matches
     * neither branch in chatForward, so only the cancel step runs.
     */
    private fun getChatInfo(offlineMessageBean: OfflineMessageBean?): ChatInfo {
        val chatInfo = ChatInfo()
        chatInfo.type = offlineMessageBean?.chatType ?: 0
        chatInfo.id = offlineMessageBean?.sender
        chatInfo.chatName = offlineMessageBean?.nickname
        return chatInfo
    }

    /**
     * 页面跳转后清除名人堂消息
     */
    fun cleanFameHallOnJumpActivity() {
        mFameHallController.cleanOnJumpActivity()
    }

    /**
     * 切换圈子时清除名人堂消息
     */
    fun cleanFameHallOnSwitchCircle(homeShowCircleId: String?){
        mFameHallController.cleanOnSwitchCircle(homeShowCircleId)
    }

    override fun createObserver() {
        // After a guest logs in, MQTT reconnects and the topics are subscribed again under the new
        // uid, and the IM configs that were skipped for guests are fetched.
        mApplicationViewModel.visitorLoginSucResult?.observe(this) { aBoolean ->
            if (aBoolean) {
                MqttManager.getInstance().connect()// 重新连接mqtt
                subscribeMqtt()
                //获取后端配置的IM相关信息
                getImConfigs()
            }
        }
        mViewModel.run {
            imResultBean.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {
                    // The fetched sig is stored; IM logs in with it (a start without a sig, or after it expired).
                    QCloudManager.getInstance().loginTencentIM()
                }, {

                })
            })
            // Upgrade results go to onUpgradeState, which decides whether an upgrade is offered.
            upgradeCheckResult.observe(this@HomeActivity) { onUpgradeState(it) }
            // The member-related results of this ViewModel are observed by the shared
            // observeMemberResults extension.
            observeMemberResults(this)
            appBaseInfoBeanResult.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {
                    // The base info names the broker (the ViewModel keeps it); MQTT connects once it is known.
                    MqttManager.getInstance().start()

                }, {})
            })
            appOfficialFlagBeanResult.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {
                }, {})
            })
            imConfigsBeanResult.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {

                }, {})
            })
        }
        mQCosxmlViewModel.qFlashRecognizerResultBeanResult.observe(this) { resultState ->
            parseState(resultState, {
            })
        }
        mSilentViewModel.run {
            // The pending avatar path is cleared before the uploaded URL is sent, so the silent
            // avatar change is not started again.
            silentUploadAvatarUrl.observe(this@HomeActivity) { url ->
                GApp.silentAvatarPath = null
                silentModifyAvatar(url)
            }
            silentModifyAvatarResult.observe(this@HomeActivity) { resultState ->
                parseState(resultState, {
                }, {})
            }
        }
        mSubGroupViewModel.run {
            getShareSubGroupBeanResult.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {
                    // The loading indicator is dismissed on both success and failure of the link
                    // lookup.
                    dismissLoading()
                    // The sub group the link names: the join opens its chat.
                    mSubIMgroupId = it.im_group_id ?: ""
                    mSubGroupName = it.name ?: ""
                    // The dialog reads server_name, so the sub-group name is copied into it here.
                    it.server_name = mSubGroupName
                    // The link's invite card: its join button joins the sub group by the link.
                    it.subGroupInviteLink = mSubGroupInviteLink
                    ShareSubGroupInviteDlg.newInstance(it).apply {
                        setClickListener(object : ShareSubGroupInviteDlg.DlgClickListener {
                            override fun onInviteLinkClick(link: String?) {
                                link?.let { mSubGroupViewModel.joinGroup(it) }
                            }
                        })
                    }.show(supportFragmentManager, "ShareSubGroupInviteDlg")
                }, {
                    dismissLoading()
                })
            })

            joinGroupResult.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {
                    LogUtils.i("subgroup 加入成功  cid  = ${CacheUtil.getHomeSelectServerId()}")
                    // Opens the joined group's chat in the currently selected home server, using
                    // the id and name stored when the link info arrived.
                    navigateToChat(this@HomeActivity, chatId = CacheUtil.getHomeSelectServerId(), groupId = mSubIMgroupId, chatName = mSubGroupName)

                }, {
                    LogUtils.i("subgroup 加入失败")
                })
            })
        }

        mAiMateViewModel.run {
            getGamePartnerStatusResult.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {
                }, {

                })
            })
        }

        mDynamicViewModel?.run {
            publishResult.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {
                    clearVideoDraft(it)
                    // Success matching uses the returned header URL, falling back to
                    // file_storage_url. realPublishResult compares only the file names at the end
                    // of these paths.
                    realPublishResult(isPublishSucc = true, fileStorageUrl = it.header.url.ifEmpty { it.file_storage_url?: "" })
                }, {
                    // The failed response has no body to match on, so the URL recorded just before
                    // publishDynamic is used instead.
                    realPublishResult(fileStorageUrl = publishingVideoUrl, isPublishSucc = false)
                })
            })
        }

        mDynamicViewModel?.run {
            reeditResult.observe(this@HomeActivity, Observer { resultState ->
                parseState(resultState, {
                    clearVideoDraft(it)
                    realEditPublishResult(it.header.activity_id ?: "", true)
                }, {
                    // As with publishing, a failure is matched by the activity id recorded before
                    // reeditDynamic was called.
                    realEditPublishResult(reeditingActivityId, false)
                })
            })
        }

        mViewModel.pullNewActivityResult.observe(this, Observer { resultState ->
            parseState(resultState, {
            }, {
            })
        })

        mViewModel.detectGameRoleResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                DkLogUtils.d("scheme_step_detectGameRole_result success: " )
                // Clearing the bean after success leaves nothing pending from the last scheme.
                mLocalDetectionBean = null
            }, {
                DkLogUtils.d("scheme_step_detectGameRole_result error: " )
            })
        })

    }

    private fun getOpenInstallParams() {
        DkLogUtils.d("openInstall: getOpenInstallParams start")
        // Each attempt waits count × 500 ms: 500, 1000, 1500, then 2000 ms. After a retryable
        // error, another attempt is made while the count is at most 3, so there are at most four
        // attempts.
        openInstallRetryTimes++
        lifecycleScope.launch {
            delay(openInstallRetryTimes * 500L)
            OpenInstall.getInstall { data: AppData?, error: Error? ->
                if (error != null && error.shouldRetry() && openInstallRetryTimes <= 3) {
                    DkLogUtils.d("openInstall: retry times $openInstallRetryTimes")
                    getOpenInstallParams()
                } else if (error == null) {
                    val bindData = data?.data
                    DkLogUtils.d("openInstall: get bindData = $bindData")
                    // Only non-empty data overwrites the cache, but a report is still sent if
                    // earlier data is already cached.
                    if (!bindData.isNullOrEmpty()) {
                        CacheUtil.setOpenInstallData(bindData)
                    }
                    if (CacheUtil.getOpenInstallData().isNotEmpty()) {
                        reportOpenInstallParams()
                    }
                } else {
                    DkLogUtils.d("openInstall: retry times out")
                }
            }
        }
    }

    private fun reportOpenInstallParams(fromLogin: Boolean = false) {
        // Outside the login path, the report is sent at most once per value of nowString(). The
        // login path skips that check and does not update the stored value.
        if (!fromLogin) {
            if (CacheUtil.getOpenInstallReportDate() == nowString()) {
                return
            } else {
                CacheUtil.setOpenInstallReportDate(nowString())
            }
        }
        val bindData = CacheUtil.getOpenInstallData().ifEmpty { null }
        bindData?.let {
            try {
                val json = JSONObject(it)
                // Only the userSource key is read from the stored JSON; an empty or missing value
                // sends nothing. A JSON parse error is caught and only printed.
                json.optString(KEY_EVENT_USER_SOURCE).ifEmpty { null }?.let { userSource ->
                    mViewModel.postUserSet(UserSetBody(mapOf(KEY_EVENT_USER_SOURCE to userSource)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun clipBoardLogic() {
        mDatabind.tvClipboardText.setOnClickListener {
            // The check runs 300 ms after the click.
            mDatabind.tvClipboardText.postDelayed(Runnable {
                val clipboardTextStr = getClipboardText(this@HomeActivity)
                println("ClearanceShare clipboardTextStr: $clipboardTextStr")
                if (clipboardTextStr != null) {
                    // The very first check after the flag is set only enables the flag and leaves
                    // the clipboard alone; later checks act on it.
                    if (!GApp.isHomePopupEnabled) {
                        // 第一次进入应用，不执行剪切板内容处理
                        GApp.isHomePopupEnabled = true
                        return@Runnable
                    }
                    // Text with this prefix opens the publish-clearance flow and clears the
                    // clipboard.
                    if (!TextUtils.isEmpty(clipboardTextStr) && clipboardTextStr.startsWith("myst5@@")) {
                        isOpenPublishClearance = true
                        PublishFragmentHelper.handlePublishClearance(this@HomeActivity, clipboardTextStr)
                        clearClipboard(this@HomeActivity)
                    } else if (extractShortUrl(clipboardTextStr) != null) {
                        val extractShortUrl = extractShortUrl(clipboardTextStr)
                        if (extractShortUrl?.type == ShortUrlType.PULL_NEW_ACTIVITY.type) {
                            clearClipboard(this@HomeActivity)
                            if (isLogined()) {
                                extractShortUrl(clipboardTextStr)?.url?.let {
                                    mViewModel.parsePullNewUrl(it)
                                }
                            }
                        }
                    } else {
                        // Clipboard text with no matching content, or an empty clipboard,
                        // withdraws any pending pull-new popup from both popup queues.
                        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.PullNew)
                        sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.PullNew)
                    }
                } else {
                    sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.PullNew)
                    sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.PullNew)
                }
            }, 300)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_home
    }

    override fun onResume() {
        super.onResume()
        // An empty listener makes the root view clickable.
        mDatabind.flRoot.setOnClickListener {}
        // The synthetic click runs before clipBoardLogic sets the listener again, so it triggers
        // the listener registered on the previous resume. On the first resume, no listener is set
        // yet.
        mDatabind.tvClipboardText.performClick()
        clipBoardLogic()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed by the navigation graph's current destination. Listed destinations
            // get their name posted to the bus so the screen can handle back itself, and any other
            // destination is closed with finishFragment.
            val currentDestination = Navigation.findNavController(this, R.id.my_nav_host_fragment).currentDestination
            if (currentDestination != null) {
                when (currentDestination.id) {
                    R.id.editIdentityGroupFragment ->
                        LiveEventBus.get<String>("BUS_KEYCODE_BACK_FRAGMENT_ID").post("editIdentityGroupFragment")
                    R.id.mainFragment -> {
                        // 两次返回间隔小于1.5秒则退出应用
                        val currentTimeMillis = System.currentTimeMillis()
                        // Two presses less than 1.5 s apart exit. For example, presses at 0 and
                        // 1200 ms exit, while presses at 0 and 2000 ms show the toast again. The
                        // time is stored on every press.
                        if (currentTimeMillis - mClickFinishTime < 1500L) {
                            finish()
                            // The process is ended after finish, so the app does not stay running
                            // in the background.
                            Runtime.getRuntime().exit(0)
                        } else {
                            ZHToastUtils.showToast("再按一次退出示例APP")
                        }
                        mClickFinishTime = currentTimeMillis
                    }
                    R.id.serverInfoFragment ->
                        LiveEventBus.get<String>("BUS_KEYCODE_BACK_FRAGMENT_ID").post("serverInfoFragment")
                    R.id.webFragment ->
                        LiveEventBus.get<String>("BUS_KEYCODE_BACK_FRAGMENT_ID").post("webFragment")
                    R.id.publishDynamicFragment ->
                        LiveEventBus.get<String>("BUS_KEYCODE_BACK_FRAGMENT_ID").post("publishDynamicFragment")
                    R.id.publishNoticeFragment ->
                        LiveEventBus.get<String>("BUS_KEYCODE_BACK_FRAGMENT_ID").post("publishNoticeFragment")
                    R.id.publishQuestionFragment ->
                        LiveEventBus.get<String>("BUS_KEYCODE_BACK_FRAGMENT_ID").post("publishQuestionFragment")
                    R.id.publishSquareFragment ->
                        LiveEventBus.get<String>("BUS_KEYCODE_BACK_FRAGMENT_ID").post("publishSquareFragment")
                    R.id.publishStrategyFragment ->
                        LiveEventBus.get<String>("BUS_KEYCODE_BACK_FRAGMENT_ID").post("publishStrategyFragment")
                    else -> {
                        DkLogUtils.d("关闭当前fragment: " +
                                Navigation.findNavController(this, R.id.my_nav_host_fragment).currentDestination?.label)
                        finishFragment(this)
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MUTE || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
            || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Only the mute and volume keys reach the default handler. Back and every other key
            // are consumed by the return true below.
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // super is not called, so no saved state is restored. The app always restarts, and the
        // toast is shown only when isAppAlive reports false.
        val isAlive = isAppAlive()
        if(!isAlive){
            ZHToastUtils.showToast("应用后台被杀死")
        }
        restartApp(this, false)
    }

    /**
     * 切换账号后回到首页并重新初始化
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one, so unityInitLogic and the helpers that read
        // intent see it.
        setIntent(intent)
        unityInitLogic()
        // After an account switch, the back stack is popped to the main fragment and the
        // login-dependent setup from initView runs again for the new user. Then the switch markers
        // are cleared so a later new intent does not repeat the setup.
        if (CacheUtil.isLoginedChangeAccountSign()) {
            findNavController(R.id.my_nav_host_fragment).popBackStack(R.id.mainFragment, false)
            val fragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)
            (fragment as? NavHostFragmentHideShow)?.let {
                getMainFragment(it)?.dealAfterChangeAccount()
            }
            ZHToastUtils.showToast("已切换到 ${CacheUtil.getUserNickname()}")
            DkLogUtils.d("**** 切换账号 ******* ")
            initLogic()
            getAppBaseInfo()
            getImConfigs()
            getAppOfficialFlagInfo()
            MqttManager.getInstance().start()//mqtt建立连接
            subscribeMqtt()
            CacheUtil.apply {
                setLoginedChangeAccountSign(false)
                setLoginedChangeAccountPhone("")
            }

            // 账号切换，重置第三方SDK
            ThirdSdkRealInitUtil.resetOnAccountChanged()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Status-bar fixes for the screen shown after focus changes. Any error is swallowed so a
        // focus change cannot crash the activity.
        try {
            (GApp.instance.currentResumeNavigationFragment as? BaseFragment<*, *>)?.let {
                if (it !is MainFragment) {
                    it.resetStatusBar()
                } else {
                    // For the main fragment, a child tab's bar is restored only when focus is
                    // gained.
                    if (hasFocus)
                        // 恢复子tab的状态栏
                        it.resetChildTabStatusBar()
                }
            }
        } catch (_: Throwable) {
        }
    }

    private fun getMainFragment(navHostFragment: NavHostFragmentHideShow?): MainFragment? {
        // Finds the main fragment among the nav host's children; it is null if none is attached.
        return navHostFragment?.childFragmentManager?.fragments?.find { it is MainFragment }?.run {
            this as MainFragment
        }
    }

    fun resumeScheme() {
        analysisScheme(this, GApp.pendingSchemeIntent)
        // When the user is not logged in, the scheme is analysed but stays pending, so the next
        // unityInitLogic run routes it through here again.
        if (isLogined()) {
            detectGameRole(GApp.pendingSchemeIntent)
            //清空待处理的scheme
            GApp.pendingSchemeIntent = null
        }
    }

    private fun detectGameRole(it: Intent?) {
        val type = it?.data?.getQueryParameter("type")
        // Missing query parameters become empty strings, so the blank checks below treat absent
        // and empty values the same way.
        val cid: String? = it?.data?.getQueryParameter("cid") ?: ""
        val zone: String? = it?.data?.getQueryParameter("zone") ?: ""
        val sdkUin: String? = it?.data?.getQueryParameter("sdk_uin") ?: ""
        val roleId: String? = it?.data?.getQueryParameter("role_id")?: ""
        mLocalDetectionBean = LocalDetectionBean(cid = cid?:"", zone = zone?:"", sdkUin = sdkUin?:"", roleId = roleId?:"")
        DkLogUtils.d("scheme_step_detectGameRole__  type = $type,  cid = ${mLocalDetectionBean?.cid}, " +
                " zone = ${mLocalDetectionBean?.zone},  sdkUin = ${mLocalDetectionBean?.sdkUin}, roleId = ${mLocalDetectionBean?.roleId}")
        mLocalDetectionBean?.let {
            // Detection is requested only for the game-search-server scheme type, and only when
            // cid, roleId and sdkUin are non-blank; zone may be empty.
            if (type?.equals(SchemeActivity.SchemeType.GAME_SEARCH_SERVER.type) == true && it.cid.isNotBlank() && it.roleId.isNotBlank() && it.sdkUin.isNotBlank()) {
                mViewModel.detectGameRole(it.cid, it.roleId, it.zone, it.sdkUin)
            }
        }
    }

    private fun subscribeBus() {
        LiveEventBus.get("BUS_CAN_SHOW_HOME_POPUP", Boolean::class.java).observe(this) {
            // Routes the intent now if creation found the app not yet ready.
            if (it && !mIntentHandled)
                unityInitLogic()
        }
        //Deeplink跳转
        LiveEventBus.get("BUS_KEY_SCHEME_FORWARD", Intent::class.java).observe(this) {
            LogUtils.i("analysisSchemeForward  schemeIntent observe")
            // A forwarded deep link is analysed and checked for game-role detection right away,
            // without the pending-scheme handling in unityInitLogic.
            it?.let { mIntent ->
                analysisScheme(this@HomeActivity, mIntent)
                detectGameRole(mIntent)
            }
        }
        LiveEventBus.get("IM_FORCE_OFFLINE", String::class.java).observe(this) {
            LogUtils.i("BUS_KEY_IM_FORCE_OFFLINE - restartApp")
            // The toast is shown only when isAppAlive reports false; the app restarts in both
            // cases.
            val isAlive = isAppAlive()
            if(!isAlive){
                ZHToastUtils.showToast("您的账号已在别的设备上登录")
            }
            restartApp(this)
        }
        LiveEventBus.get("IM_USER_SIGEXPIRED", String::class.java).observe(this) {
            // An expired sig triggers a new fetch, and the imResultBean observer logs in again
            // with it.
            mViewModel.getIMUsersig()
        }
        // The settings' mode switch: the app starts again from its welcome screen, still signed in.
        LiveEventBus.get("BUS_KEY_RESTART_APP", Boolean::class.java).observe(this) {
            if (it) restartApp(this, false)
        }
        LiveEventBus.get<JoinServerBean>("BUS_SHOW_BIND_GAME_ALERT").observe(this) {
            showGameAccountBind(it)
        }

        LiveEventBus.get("BUS_SERVER_PRIVILEGE_CHANGE", PrivilegeChangeBean::class.java).observe(this) {
            // Privileges are cached per server only when both the id and the privilege are
            // present; highest_order is stored only when it is present.
            if (it.server_id != null && it.privilege != null) {
                GApp.serverPrivilegeMap[it.server_id] = it.privilege
                it.highest_order?.let { highestOrder ->
                    GApp.serverHighestOrderMap[it.server_id] = highestOrder
                }
            }
        }

        // Kicked from a server (MQTT 1): as MainActivity does, a user in that server's pages comes back to the
        // shell, whose server list drops it.
        LiveEventBus.get("BUS_KEY_CIRCLE_KICK", CircleKickBean::class.java).observe(this) { bean ->
            LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_CIRCLE")
            // The circle list is refreshed on every kick. Home is reopened only when another
            // activity is in front and it shows the kicked circle.
            if (GApp.currentActivity?.get() != this && GApp.currentCircleId == bean.cid) {
                startActivity(Intent(this, HomeActivity::class.java))
            }
        }

        LiveEventBus.get("BUS_ALL_OFFLINE", AllOfflineBean::class.java)
            .observe(this) {
                it.msg?.let { it1 -> GApp.showAllOfflineTip(it1) }
            }

        LiveEventBus.get("BUS_KEY_UPDATE_AVATAR_FRAME_ICON", String::class.java).observe(this) {
            // Empty values are stored as an empty string for the current uid.
            DodConfig.saveAvatarFrameIcon(CacheUtil.getUid(), if (TextUtils.isEmpty(it)) "" else it)
        }

        LiveEventBus.get("BUS_KEY_UPDATE_BADGE", String::class.java).observe(this) {
            DodConfig.saveBadgeIcon(CacheUtil.getUid(), if (TextUtils.isEmpty(it)) "" else it)
        }

        LiveEventBus.get("BUS_UPDATE_CHAT_BUBBLE", ParamsInfo::class.java).observe(this) {
            preloadChatBubble(
                if ((it.type ?: 0) == 1) {
                    ChatBubble(it.left_android, it.right_android, it.color, "", "")
                } else ChatBubble("", "", "", "", "")
            )
        }

        //任务提醒
        LiveEventBus.get("BUS_MQTT_TASK_REMIND", TaskRemindBean::class.java)
            .observe(this) { taskRemind ->
                if (taskRemind.trigger_event != 29) {
                    showTaskRemind(taskRemind)
                } else {
                    mDynamicBrowserTaskRemind = taskRemind
                }
            }

        //服务端推送当前用户下线
        LiveEventBus.get("BUS_MQTT_CURRENT_USER_OFFLINE", CurrentUserOfflineBean::class.java).observe(this) {
            // Any message is shown as a toast before the app restarts, and the restart happens
            // even without one.
            if (!it.msg.isNullOrBlank()) {
                ZHToastUtils.showToast(it.msg)
            }
            restartApp(this)
        }

        LiveEventBus.get("BUS_SUB_GROUP_INVITE_CODE", String::class.java)
            .observe(this) {
                // An empty code is ignored; see the createObserver sub-group observers for the
                // rest of this flow.
                if (!TextUtils.isEmpty(it)) {
                    mSubGroupInviteLink = it
                    mSubGroupViewModel.getShareLinkInfo(mSubGroupInviteLink)
                }
            }

        //MQTT消息推送 名人堂进场效果
        LiveEventBus.get("BUS_MQTT_FAME_HALL", FameHallBean::class.java)
            .observe(this) { bean ->
                //只显示当前圈子 的消息，来自其他圈子的消息丢弃
                if (bean.circle_id.equals(CacheUtil.getHomeSelectServerId()) && !isNavigating(this)) {
                    bean.list?.let { list ->
                        mFameHallController.setCircleId(bean.circle_id)
                        list.forEach {
                            showFameHall(it)
                        }
                    }
                }
            }

        // VIP会员加入成功
        LiveEventBus.get("BUS_VIP_MEMBER_JOIN_SUCCESS", VipMemberData::class.java)
            .observe(this) { data ->
                if (data != null) {
                    // Only a level above 0 shows the dialog. The button handler is set only when a
                    // skip URL is given, and the level is marked as read right after the dialog is
                    // shown.
                    val newLevel = data.newLevel.toInt()
                    if (newLevel > 0) {
                        val dialog = VipMemberJoinDlg.newInstance(newLevel)
                        data.skipUrl?.let { skipUrl ->
                            dialog.setBtnClickCallback {
                                dialog.dismiss()
                                openScheme(this, skipUrl)
                            }
                        }
                        dialog.show(supportFragmentManager, "VipMemberJoinDlg")
                        mViewModel.readVipMemberLevel()
                    }
                }
            }
        // 动态多视频上传
        LiveEventBus.get("BUS_UPLOAD_VIDEO_DYNAMIC", UploadVideoDynamicBean::class.java)
            .observe(this) {
                if (it != null) {
                    // A new upload clears the account-change flag, so callbacks are honoured
                    // again, and rebuilds the controller if a cancel-all released it.
                    isChangeAccount = false
                    if (mMediaUploadController == null) {
                        mMediaUploadController = PublishMediaController(this)
                    }
                    uploadVideo(it)
                }
            }
        //删除多视频动态上传
        LiveEventBus.get("BUS_CANCLE_UPLOAD_VIDEO_DYNAMIC", String::class.java)
            .observe(this) {
                if (!TextUtils.isEmpty(it)) {
                    deleteUploadVideoData(it)
                }
            }
        //取消所有多视频上传任务
        LiveEventBus.get("BUS_CANCLE_ALL_UPLOAD_VIDEO_DYNAMIC_TASK", String::class.java)
            .observe(this) {
                // Set before clearing, so callbacks from uploads still in flight return early
                // instead of writing to the emptied lists.
                isChangeAccount = true
                clearUploadCache()
            }

        LiveEventBus.get("BUS_LOGIN_SUC", Boolean::class.java).observe(this) {
            if (it) {
                // Login reports the install data without the once-per-day check.
                reportOpenInstallParams(true)
            }
        }

    }

    /**
     * 任务提醒
     */
    private fun showTaskRemind(taskRemind: TaskRemindBean) {
        // The completion callback is left empty.
        mTaskControl.loadTaskRemind(taskRemind) {
        }
    }

    fun showDynamicBrowserTaskRemind() {
        mDynamicBrowserTaskRemind?.let {
            showTaskRemind(it)
            mDynamicBrowserTaskRemind = null
        }
    }

    private fun showFameHall(it: FameHallFlyBean) {
        // The go-watch listener is set again for each queued item; it opens the item's link and
        // clears the fame-hall messages.
        mFameHallController.addFlyQueue(it)
        mFameHallController.setGoWatchListener { bean ->
            openScheme(this, bean.skip_link)
            cleanFameHallOnJumpActivity()
        }
    }

    private fun subscribeMqtt() {
        // Each topic is subscribed with the current uid, so this must run again after a login or
        // account switch.
        MqttSubscribeUtils.subscribeChat(CacheUtil.getUid())
        MqttSubscribeUtils.subscribeIm(CacheUtil.getUid())
        MqttSubscribeUtils.subscribeCircle(CacheUtil.getUid())
        MqttSubscribeUtils.subscribeAll()
        MqttSubscribeUtils.subscribeFameHall(userId = CacheUtil.getUid())
        MqttSubscribeUtils.subscribeOffline(userId = CacheUtil.getUid())
    }

    private fun cancelNotifyById(id: Int) {
        // The safe cast leaves nothing to cancel if the service is missing.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancel(id)
    }

    private fun getSubstringAfterLast(orgUrl: String?): String {
        // Returns the part after the last slash, or the whole string if there is none, and an
        // empty string for null or empty input.
        return if (TextUtils.isEmpty(orgUrl)) {
            ""
        } else {
            orgUrl!!.substringAfterLast("/")
        }
    }

    private fun realPublishResult(fileStorageUrl: String? = "", isPublishSucc: Boolean) {
        // Results are ignored after a cancel-all, and also when the URL is missing, because
        // nothing can be matched.
        if (isChangeAccount) return
        if (TextUtils.isEmpty(fileStorageUrl)) {
            return
        }
        if (upLoadVideoList.isNotEmpty()) {
            upLoadVideoList.onEach {
                val uploadImgs = it.mUploadImgBeanList
                // Items are matched by file name only. For example, remote/a/v1.mp4 and cdn/v1.mp4
                // both reduce to v1.mp4.
                val uploadImg = uploadImgs?.find {
                    getSubstringAfterLast(it.fileStorageUrl) ==
                            getSubstringAfterLast(fileStorageUrl)
                }
                if (uploadImg != null) {
                    val index = upLoadAdapter?.getItemPosition(it) ?: -1
                    // The first matching item the adapter still shows is removed. A failure moves
                    // it to the error list with the upload-succeeded-publish-failed status and
                    // posts its status; success just drops it.
                    if (index != -1) {
                        upLoadVideoList.remove(it)
                        upLoadAdapter?.notifyItemRemoved(index)
                        if(!isPublishSucc){
                            uploadImg.uploadStatus =
                                UploadStatus.UPLOAD_SUCCESS_BUT_PUBLISH_FAIL.getStatus()
                            //将上传成功发表失败放到错误数据里以便删除
                            upLoadErrorVideoList.add(it)
                        }
                        //更新UploadView
                        updateUploadView()
                        cacheUploadVideo()
                        if(!isPublishSucc){
                            LiveEventBus.get<UploadVideoDynamicBean>("BUS_UPLOAD_VIDEO_STATUS").post(it)
                        }
                        // The method returns right after the item is removed, so iteration does
                        // not continue over the changed list and at most one item is handled per
                        // result.
                        return
                    }
                }
            }
        }
    }

    private fun realEditPublishResult(activityId: String? = "", isPublishSucc: Boolean) {
        if (isChangeAccount) return
        if (TextUtils.isEmpty(activityId)) {
            return
        }
        if (upLoadVideoList.isNotEmpty()) {
            upLoadVideoList.onEach {
                val uploadImgs = it.mUploadImgBeanList
                // Unlike publishing, the item is matched by its activity id. The first upload bean
                // only has to exist, so its status can be set on failure.
                val uploadImg = uploadImgs?.getOrNull(0)
                if (uploadImg != null) {
                    if (TextUtils.equals(it.activity_id, activityId)) {
                        val index = upLoadAdapter?.getItemPosition(it) ?: -1
                        if (index != -1) {
                            upLoadVideoList.remove(it)
                            upLoadAdapter?.notifyItemRemoved(index)
                            if(!isPublishSucc){
                                uploadImg.uploadStatus = UploadStatus.UPLOAD_SUCCESS_BUT_PUBLISH_FAIL.getStatus()
                                //将上传成功发表失败放到错误数据里以便删除
                                upLoadErrorVideoList.add(it)
                            }
                            //更新UploadView
                            updateUploadView()
                            cacheUploadVideo()
                            if(!isPublishSucc){
                                LiveEventBus.get<UploadVideoDynamicBean>("BUS_UPLOAD_VIDEO_STATUS").post(it)
                            }
                            return
                        }

                    }
                }
            }
        }
    }

    private fun uploadVideo(c: UploadVideoDynamicBean?) {
        if (c != null) {
            val tempFormatImageName = c.tempFormatImageName
            // An item with a temp name replaces the active item whose formatImageName equals it,
            // at the same position, or is appended if none matches. A matching failed copy is also
            // removed, so a retried item is not listed twice.
            if (!TextUtils.isEmpty(tempFormatImageName)) {
                //已经存在更新到最新的数据
                val index = upLoadVideoList.indexOfFirst {
                    TextUtils.equals(it.formatImageName, tempFormatImageName)
                }
                if (index != -1) {
                    upLoadVideoList[index] = c
                    upLoadAdapter?.notifyItemChanged(index)
                } else {
                    upLoadVideoList.add(c)
                    upLoadAdapter?.notifyItemInserted(upLoadVideoList.size - 1)
                }
                //错误列表里也存在的话一并移除
                val index1 = upLoadErrorVideoList.indexOfFirst {
                    TextUtils.equals(it.formatImageName, tempFormatImageName)
                }
                if (index1 != -1) {
                    upLoadErrorVideoList.removeAt(index1)
                }
            } else {
                upLoadVideoList.add(c)
                upLoadAdapter?.notifyItemInserted(upLoadVideoList.size - 1)
            }
            // Runs for every new item, before the upload starts, so the list shows it and the
            // cache holds it even if the app stops during the upload.
            updateUploadView()
            cacheUploadVideo()
        }
        // The upload starts through the controller on the item's media beans. It is skipped when
        // the controller is null.
        c?.getMUploadImgBeanList()?.let { list ->
            mMediaUploadController?.upload(list, object : MediaUploadListener {
                override fun onAllUploaded(data: ArrayList<UploadImgBean>) {
                    if (isChangeAccount) return
                    var coverUrl = ""
                    var coverLocalPath: String? = ""
                    var videoUrl = ""
                    // Covers (mediaType 1) and videos (mediaType 2) are collected from the
                    // uploaded beans; if several have the same type, the last one wins.
                    list.forEach {
                        if (it.mediaType == 1) {
                            coverUrl = it.fileStorageUrl ?: ""
                            coverLocalPath = it.imgPath
                        } else if (it.mediaType == 2) {
                            videoUrl = it.fileStorageUrl ?: ""
                        }
                    }
                    list.getOrNull(0)?.let { uploadImgs ->
                        if (uploadImgs.type == 1 && uploadImgs.mediaType == 2) {
                            uploadImgs.thumbnail = coverUrl
                            uploadImgs.thumbnailLocalPath = coverLocalPath
                            uploadImgs.fileStorageUrl = videoUrl
                            if (isChangeAccount) return
                            // No activity id means a new post, which is published and matched
                            // later by video URL. An existing id is re-edited and matched later by
                            // activity id.
                            if (TextUtils.isEmpty(c?.getActivity_id())) {
                                mDynamicViewModel?.let {
                                    publishingVideoUrl = uploadImgs.fileStorageUrl
                                    it.publishDynamic(
                                        serverId = c?.getServerId() ?: "",
                                        title = c?.getTitleStr(),
                                        desc = c?.getContentStr(),
                                        coverImage = uploadImgs.thumbnail,
                                        video = uploadImgs.fileStorageUrl ?: "",
                                        videoThumbnail = uploadImgs.thumbnail,
                                        type = 0,
                                        contentLink = c?.getContentLink() ?: "",
                                        topicIds = c?.getTopicIds() ?: "",
                                        topicImages = null
                                    )
                                }
                            } else {
                                mDynamicViewModel?.let {
                                    reeditingActivityId = c?.getActivity_id() ?: ""
                                    it.reeditDynamic(
                                        activity_id = c?.getActivity_id() ?: "",
                                        title = c?.getTitleStr(),
                                        desc = c?.getContentStr(),
                                        video = uploadImgs.fileStorageUrl ?: "",
                                        video_thumbnail = uploadImgs.thumbnail,
                                        type = 0,
                                        channelId = c?.getChannelId(),
                                        contentLink = c?.getContentLink() ?: "",
                                        topicIds = c?.getTopicIds() ?: "",
                                        topicImages = null
                                    )
                                }
                            }
                            cacheUploadVideo()
                            // Progress for every item is cleared, not just this one.
                            lastProgressMap.clear()
                        }
                    }
                }

                override fun onProgress(uploadImgBean: UploadImgBean?, progress: Int) {
                    uploadImgBean?.let { uploadImgBean ->
                        val tempFormatImageName = uploadImgBean.formatImageName ?: ""
                        val oldProgress = lastProgressMap[tempFormatImageName] ?: 0
                        //进度变化时才更新
                        if (progress != oldProgress) {
                            val index = upLoadAdapter?.getItemPosition(c) ?: -1
                            if (index != -1) {
                                lastProgressMap[tempFormatImageName] = progress
                                upLoadAdapter?.updateUploadProgress(index)
                                //每增长10%进行一次本地缓存
                                if (progress % 10 == 0) {
                                    cacheUploadVideo()
                                }
                            }
                            // The entry is removed at 100 even when the item is no longer in the
                            // adapter.
                            if (progress == 100) {
                                lastProgressMap.remove(tempFormatImageName)
                            }
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    if (isChangeAccount) return
                    // An item still shown is moved from the active list to the error list and
                    // saved. The status event is posted in every case, even when the item was
                    // already gone.
                    val index = upLoadAdapter?.getItemPosition(c) ?: -1
                    if (index != -1) {
                        upLoadVideoList.remove(c)
                        upLoadErrorVideoList.add(c!!)
                        upLoadAdapter?.notifyItemRemoved(index)
                        updateUploadView()
                        cacheUploadVideo()
                    }
                    lastProgressMap.clear()
                    LiveEventBus.get<UploadVideoDynamicBean?>("BUS_UPLOAD_VIDEO_STATUS").post(c)
                }
            })
        }

    }

    fun initUpLoadVideo() {
        upLoadVideoList.clear()
        upLoadErrorVideoList.clear()
        // The adapter is built on the active list itself, so the notify calls elsewhere keep the
        // RecyclerView in step with it.
        upLoadAdapter = UploadVideoDynamicAdapter(upLoadVideoList)
        // The strip is horizontal, but this layout manager blocks user scrolling.
        mDatabind.rvUploadList.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        mDatabind.rvUploadList.adapter = upLoadAdapter
        //取缓存，未完成的继续上传，失败的放入错误列表
        val cacheData = CacheUtil.getUploadVideoCache()
        if (cacheData != null) {
            if (cacheData.isNotEmpty()) {
                cacheData.onEach {
                    val uploadImgBeans = it.getMUploadImgBeanList()
                    // Cached items whose first bean is still DEFAULT or UPLOADING upload again.
                    // Items with no beans, or in any status other than UPLOAD_SUCCESS, go to the
                    // error list. Items that reached UPLOAD_SUCCESS are dropped.
                    if (!uploadImgBeans.isNullOrEmpty() && (uploadImgBeans[0].uploadStatus == UploadStatus.DEFAULT.getStatus() ||
                                uploadImgBeans[0].uploadStatus == UploadStatus.UPLOADING.getStatus())
                    ) {
                        uploadVideo(it)
                    } else {
                        if (uploadImgBeans.isNullOrEmpty() || uploadImgBeans[0].uploadStatus != UploadStatus.UPLOAD_SUCCESS.getStatus()) {
                            upLoadErrorVideoList.add(it)
                        }
                    }
                }
            }
        }
    }

    fun updateUploadView() {
        // The strip is shown only while there are active uploads; failed items never make it
        // visible.
        if (upLoadVideoList.size > 0) {
            mDatabind.rvUploadList.visibility = View.VISIBLE
        } else {
            mDatabind.rvUploadList.visibility = View.GONE
        }
    }

    private fun clearVideoDraft(activity: MineActivity) {
        // Removes the saved draft for the published post's type, server (default "0") and channel
        // by storing null under the same key the publish screen builds.
        CacheUtil.setDynamicDraft(
            PublishFragmentHelper.buildDraftKey(
                activity.publish_type?.toInt() ?: 0,
                activity.server_id ?: "0",
                activity.channel_id
            ), null
        )
    }

    private fun clearUploadCache() {
        // The controller is released and dropped, then the lists, progress map, view and saved
        // cache are all emptied. The adapter is refreshed with notifyDataSetChanged because every
        // position changed.
        mMediaUploadController?.release()
        mMediaUploadController = null
        upLoadVideoList.clear()
        upLoadErrorVideoList.clear()
        lastProgressMap.clear()
        mDatabind.rvUploadList.visibility = View.GONE
        upLoadAdapter?.notifyDataSetChanged()
        CacheUtil.setUploadVideoCache(ArrayList())
    }

    fun cacheUploadVideo() {
        // Active items are saved before failed ones. initUpLoadVideo uses each item's status, not
        // its position, to decide what to do on the next start.
        val list = ArrayList<UploadVideoDynamicBean>()
        list.addAll(upLoadVideoList)
        list.addAll(upLoadErrorVideoList)
        CacheUtil.setUploadVideoCache(list)
    }

    fun setIsOpenPublishClearance(isOpen: Boolean) {
        isOpenPublishClearance = isOpen
    }

    fun deleteUploadVideoData(formatImageName: String?) {
        if (TextUtils.isEmpty(formatImageName)) {
            return
        }
        // The item's upload is cancelled before it is removed from the active list. Removing it
        // from the error list below needs no adapter notify, because the adapter shows only the
        // active list.
        val index3 = upLoadVideoList.indexOfFirst {
            TextUtils.equals(it.formatImageName, formatImageName)
        }
        if (index3 != -1) {
            //取消上传任务
            upLoadVideoList[index3].formatImageName?.let { it1 ->
                mMediaUploadController?.cancelUpload(it1)
            }
            upLoadVideoList.removeAt(index3)
            upLoadAdapter?.notifyItemRemoved(index3)
            updateUploadView()
            cacheUploadVideo()
        }
        //错误列表里存在的也一并删除
        val index2 = upLoadErrorVideoList.indexOfFirst {
            TextUtils.equals(it.formatImageName, formatImageName)
        }
        if (index2 != -1) {
            // A failed copy is cancelled and removed too, so one name clears every entry in both
            // lists.
            upLoadErrorVideoList[index2].formatImageName?.let { it1 ->
                mMediaUploadController?.cancelUpload(it1)
            }
            upLoadErrorVideoList.removeAt(index2)
            updateUploadView()
            cacheUploadVideo()
        }
    }
}
