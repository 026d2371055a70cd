package com.galrodex.zaldador

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.Utils
import com.galrodex.model.bean.LoginBean
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ThirdSdkRealInitUtil
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.widget.loadCallBack.EmptyCallback
import com.galrodex.zaldador.widget.loadCallBack.ErrorCallback
import com.galrodex.zaldador.widget.loadCallBack.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference

/**
 * The Application. The companion holds the process-wide state the screens share: the current
 * activity, per-server privileges and orders, the current server, ban end times and start flags.
 * Where the code reads one value under several names, each name returns the same object.
 */
class GApp : Application() {

    private var navigationFragment: WeakReference<Fragment>? = null

    /** The resumed destination of a navigation host (the primary navigation fragment of its parent). */
    val currentResumeNavigationFragment: Fragment? get() = navigationFragment?.get()

    /** Privilege strings by server id: the same map as [privilegeMap]. */
    val userAccountTips: MutableMap<String, String> get() = privilegeMap

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        MMKV.initialize(this)
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        registerActivityLifecycleCallbacks(activityCallbacks)
        ThirdSdkRealInitUtil.init(this)
    }

    /** The main shell exists, so intents (push, scheme) can be handled from now on. */
    fun onMainActivityCreated() {
        isAppReady = true
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f.parentFragment != null && fm.primaryNavigationFragment === f) {
                navigationFragment = WeakReference(f)
            }
        }
    }

    private val activityCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as? FragmentActivity)?.supportFragmentManager
                ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }

        override fun onActivityStarted(activity: Activity) {
            startedActivities++
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity?.get() === activity) currentActivity = null
        }
    }

    companion object {
        lateinit var instance: GApp
            private set

        val mContext: Context get() = instance
        val appContext: Context get() = instance
        fun appContext(): Context = instance
        fun getContext(): Context = instance
        fun getApp(): GApp = instance

        /** The last resumed activity, cleared when it is destroyed. */
        @get:JvmName("currentActivityRef")
        @set:JvmName("currentActivityRef")
        var currentActivity: WeakReference<Activity>? = null
        fun getCurrentActivity(): WeakReference<Activity>? = currentActivity

        private var startedActivities = 0
        fun isAppForeground(): Boolean = startedActivities > 0

        /** Privilege strings by server (circle) id, written on load and on privilege-change events. */
        val privilegeMap = HashMap<String, String>()
        @get:JvmName("serverPrivilegesMap")
        val serverPrivileges: HashMap<String, String> get() = privilegeMap
        @get:JvmName("serverPrivilegeMapRef")
        val serverPrivilegeMap: HashMap<String, String> get() = privilegeMap
        val serverRoleMap: HashMap<String, String> get() = privilegeMap
        val userPrivilege: HashMap<String, String> get() = privilegeMap
        fun getServerPrivileges(): HashMap<String, String> = privilegeMap
        fun getServerPrivilegeMap(): HashMap<String, String> = privilegeMap
        fun getCirclePrivilegeMap(): HashMap<String, String> = privilegeMap

        /** The highest identity-group order of the user by server id. */
        val serverOrderMap = HashMap<String, Int>()
        val serverHighestOrders: HashMap<String, Int> get() = serverOrderMap
        val serverHighestOrderMap: HashMap<String, Int> get() = serverOrderMap
        fun getCircleHighestOrderMap(): HashMap<String, Int> = serverOrderMap

        private val identityGroupSortMap = HashMap<String, Int>()
        fun getCircleIdentityGroupSortMap(): HashMap<String, Int> = identityGroupSortMap

        /** The user's role by server id (1 and 2 are the masters): the same map as [serverOrderMap]. */
        fun getServerRoles(): HashMap<String, Int> = serverOrderMap

        /** By server id, the view (or post) mode of the channel whose page loaded last, for WhoCanSeeActivity. */
        private val releaseModeMap = HashMap<String, Int>()
        fun getReleaseModeMap(): HashMap<String, Int> = releaseModeMap

        /** Whether the user has bound a game account, by server id. */
        val bindGameStatusMap = HashMap<String, Boolean>()

        /** The server whose chat is open. */
        var currentCircleId: String? = null
        fun setCurrentServerId(serverId: String?) {
            currentCircleId = serverId
        }

        /** Ban (forbid-speak) end times in epoch milliseconds by server id. */
        val banTalkEndTimes = HashMap<String, Long>()
        fun getBanTalkEndTime(serverId: String?): Long = banTalkEndTimes[serverId] ?: 0L

        /** The ban end time on the current server. */
        @get:JvmName("banTalkEndTimeOfCurrent")
        @set:JvmName("banTalkEndTimeOfCurrent")
        var banTalkEndTime: Long
            get() = getBanTalkEndTime(currentCircleId)
            set(value) {
                currentCircleId?.let { banTalkEndTimes[it] = value }
            }
        fun getBanTalkEndTime(): Long = banTalkEndTime
        fun getForbidSpeakEndTime(): Long = banTalkEndTime

        /** A scheme link received before the shell could handle it. */
        var pendingSchemeIntent: Intent? = null

        /** Set once the start is done and a shell runs (see onMainActivityCreated). */
        var isAppReady = false

        /** Whether the process has been in the foreground once. */
        var hasStarted = false

        var selectedTabId = 0

        /** Home popups are allowed (set 1.8 s after the home shell shows). */
        var isHomePopupEnabled = false
        var canShowHomePopup: Boolean
            get() = isHomePopupEnabled
            set(value) {
                isHomePopupEnabled = value
            }

        var silentAvatarPath: String? = null

        private var soundEnabled = false
        fun isSoundEnabled(): Boolean = soundEnabled
        fun setSoundEnabled(enabled: Boolean) {
            soundEnabled = enabled
        }

        /** Set by a page that sends the user to log in, so the login returns to it afterwards. */
        var loginRequested = false
        fun requestLogin(requested: Boolean) {
            loginRequested = requested
        }

        fun showAllOfflineTip(msg: String) {
            ZHToastUtils.showLong(msg)
        }

        // web: MainActivity logs the account in use into IM again when the app comes back to the front.
        fun loginIm(account: LoginBean) {
            (account.user_sign ?: account.im_sign)?.let { CacheUtil.setImUserSig(it) }
            QCloudManager.instance().login()
        }
    }
}
