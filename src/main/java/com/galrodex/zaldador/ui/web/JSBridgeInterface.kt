/*
 * Exposes native actions to H5 pages through @JavascriptInterface methods, which the WebView calls
 * on a background thread, not the main one. Most methods log, parse the JSON string the page sends
 * and post an event on LiveEventBus that carries this bridge, so the screen that handles it can
 * answer the same page through callJs. A few answer directly through their return value: the app
 * open type, the cached H5 info, the token, the status bar height and the notification state. Page
 * and type codes that no branch lists are ignored.
 */
package com.galrodex.zaldador.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.parseJson
import com.galrodex.zaldador.ext.getOpenAppType
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.GameOpenDownloadType
import com.galrodex.model.bean.bus.CircleSignInBean
import com.galrodex.model.bean.bus.JsJoinCircle
import com.galrodex.model.bean.bus.JsBindGameBean
import com.galrodex.model.bean.bus.JsOpenAdBean
import com.galrodex.model.bean.bus.JsOpenAppBean
import com.galrodex.model.bean.bus.JsOpenGiftBagBean
import com.galrodex.model.bean.bus.JsOpenLinkBean
import com.galrodex.model.bean.bus.JsPageLoadedBean
import com.galrodex.model.bean.bus.JsParamsInfoBean
import com.galrodex.model.bean.bus.JsOpenInExternalBrowser
import com.galrodex.model.bean.bus.JsShareRecommendGameBean
import com.galrodex.model.bean.bus.JsShareWebCardBeanBean
import com.galrodex.model.bean.bus.OpenAdBean
import com.galrodex.model.bean.bus.OpenInExternalBrowser
import com.galrodex.model.bean.bus.ShareWebCardBean
import com.galrodex.model.bean.bus.OpenAppBean
import com.galrodex.model.bean.bus.OpenGiftBagBean
import com.galrodex.model.bean.bus.ShareRecommendGameBean
import com.galrodex.model.bean.h5.BindGameParams
import com.galrodex.model.bean.h5.OpenLinkParams
import com.galrodex.model.bean.h5.WebMediaBean
import com.galrodex.model.bean.h5.WebRedirectPage
import com.galrodex.model.bean.h5.WebUpdateDataPage
import com.galrodex.mvvm.util.ZHToastUtils
import com.draggable.library.extension.ImageViewerHelper
import com.jeremyliao.liveeventbus.LiveEventBus

import org.json.JSONObject

/**
 * The object WebActivity registers as "JSBridgeNative": H5 calls the methods below, and native
 * code answers through callJs.
 */
class JSBridgeInterface(private val webView: WebView?) {

    /**
     * Calls the page's global JS function [method] with [data] as one string argument.
     */
    fun callJs(method: String, data: String) {
        // JSONObject.quote turns data into one quoted, escaped JS string literal, so hi becomes
        // "hi" and the page function gets a single string argument.
        val script = "javascript:$method(${JSONObject.quote(data)})"
        // evaluateJavascript has to run on the WebView's thread and bridge calls arrive on a
        // background one, so the call is posted; with a null webView nothing runs.
        webView?.post { webView.evaluateJavascript(script, null) }
    }

    /**
     * 打开本地应用程序
     */
    @JavascriptInterface
    fun openApp(jsonString: String) : Int {
        LogUtils.d("H5Fun", "openApp($jsonString)")
        val openAppBean = jsonString.parseJson(OpenAppBean::class.java)
        // This is the answer when the JSON doesn't parse to a bean.
        var openAppType = GameOpenDownloadType.TYPE_DOWNLOAD.type
        openAppBean?.let {
            // The open event goes out first; the page then gets getOpenAppType's answer for the
            // bean's package names as the return value.
            LiveEventBus.get<Any>("BUS_WEB_OPEN_APP").post(
                JsOpenAppBean(it, this)
            )
            openAppType = getOpenAppType(it.packageNames)
        }
        return openAppType
    }

    /**
     * 签到状态变化回调
     */
    @JavascriptInterface
    fun clockinCallback(msg_seq: String) {
        LogUtils.d("H5Fun", "clockinCallback() $msg_seq")
        // The sequence arrives as text and is posted as an Int.
        LiveEventBus.get("BUS_ROBOT_ATTENDANCE_STATUS_CHANGE", Number::class.java).post(msg_seq.toInt())
    }


    /**
     * 返回首页
     */
    @JavascriptInterface
    fun goServerPage() {
        LogUtils.d("H5Fun", "goServerPage()")
        // Home tab 0; redirectPage posts the same event for pages 1 and 6.
        LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
    }

    /**
     * 关闭WebView页面
     */
    @JavascriptInterface
    fun closeWebView() {
        LogUtils.d("H5Fun", "closeWebView()")
        // The payload is this bridge itself.
        LiveEventBus.get<Any>("BUS_CLOSE_WEB_PAGE").post(this)
    }

    /**
     * 页面加载完成
     */
    @JavascriptInterface
    fun onPageLoaded() {
        LogUtils.d("H5Fun", "onPageLoaded()")
        // Marks the page as loaded and carries this bridge.
        LiveEventBus.get<Any>("BUS_WEB_DRAW_FINISH").post(JsPageLoadedBean(true, this))
    }

    /**
     * 打开外链页面
     */
    @JavascriptInterface
    fun openLink(link: String) {
        LogUtils.d("H5Fun", "openLink() $link")
        // Expects {"link": url}; invalid JSON or a missing link key throws inside runCatching,
        // which swallows it, so nothing is posted.
        kotlin.runCatching {
            val linkObj = JSONObject(link)
            val url = linkObj.getString("link")
            LiveEventBus.get<Any>("BUS_KEY_OPEN_URL").post(JsOpenLinkBean(OpenLinkParams(url), this))
        }
    }

    /**
     * 重定向页面 toMainTab(跳转到主页)
     * {
     *     "page":1,//跳转到主页（刷新切到游区）
     *     "params":{
     *         {"server_id":""},
     *     }
     * }
     * {
     *     "page":2,//跳转到主页(刷新切到市集)
     * }
     * {
     *     "page":3,//跳转到消息页
     * }
     * {
     *     "page":4,//跳转到圈区(切到栏目，刷新元气)
     *     "params":{
     *         {"circle_id":""},//圈区id
     *         {"column_id":""},//栏目（元气）id
     *         {"tab_id":""},//标签id
     *     }
     * }
     * {
     *     "page":5,//跳转到充值页面
     * }
     * {
     *     "page":6,//跳转到动态页（刷新关注）
     * }
     * {
     *     "page":7,//跳转到动态页（刷新发布动态）{}
     * }
     * {
     *     "page":8,//跳转到签到页
     * }
     * {
     *     "page":10,//跳转到用户个人信息页
     * }
     * {
     *     "page":11,//通用跳转，参考openLink
     *     "params":{
     *        {"url":""}
     *     }
     * }
     * {
     *     "page":12,//跳转到群聊
     * }
     */
    @JavascriptInterface
    fun redirectPage(jsonStr: String) {
        LogUtils.d("H5Fun", "redirectPage() $jsonStr")
        // A null bean skips the whole switch.
        val redirectPage = GsonUtils.fromJson(jsonStr, WebRedirectPage::class.java)
        redirectPage?.let { page ->
            when(page.page) {
                1 -> {
                    // Home tab 0 first, then the server is selected, but only when server_id is
                    // not blank.
                    LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                    page.params?.server_id?.let {
                        if (!it.isNullOrBlank()) {
                            LiveEventBus.get<Any>("BUS_KEY_SELECTED_SERVER").post(page.params?.server_id)
                        }
                    }
                }
                2 -> {
                    // Home tab 2, with no params read.
                    LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(2)
                }
                3 -> {
                    // The message tab is reset to 0 before home switches to tab 3.
                    LiveEventBus.get<Any>("BUS_KEY_MESSAGE_CHECK_TAB").post(0)
                    LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(3)
                }
                4 -> {
                    //TODO 未实现
                }
                5 -> {
                    // Same as a direct goRechargePage call from the page.
                    goRechargePage()
                }
                6 -> {
                    // Home tab 0, and the dynamic view is posted false.
                    LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                    LiveEventBus.get<Any>("BUS_KEY_UNFOLD_DYNAMIC_VIEW").post(false)
                }
                7 -> {
                    // Pages 7, 11 and 12 pass the raw params together with this bridge to their
                    // handler.
                    LiveEventBus.get<Any>("BUS_WEB_GO_PUBLISH_DYNAMIC").post(
                        JsParamsInfoBean(page.params, this)
                    )
                }
                8 -> {
                    //TODO 签到页，去掉
                }
                10 -> {
                    // Only the bridge is sent; params are not read.
                    LiveEventBus.get<Any>("BUS_WEB_GO_PERSONAL_INFO").post(this)
                }
                11 -> {
                    LiveEventBus.get<Any>("BUS_WEB_JUMP_COMMON_LINK").post(
                        JsParamsInfoBean(page.params, this)
                    )
                }
                12 -> {
                    LiveEventBus.get<Any>("BUS_WEB_GO_GROUP_CHAT").post(
                        JsParamsInfoBean(page.params, this)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * 跳转充值页面
     */
    @JavascriptInterface
    fun goRechargePage() {
        LogUtils.d("H5Fun", "goRechargePage()")
        // Carries this bridge, like the other navigation events.
        LiveEventBus.get<Any>("BUS_WEB_GO_ACCOUNT").post(this)
    }

    /**
     * 跳转到游区页面
     * {'gameName':'五行天','serverId':'123456'}
     */
    @JavascriptInterface
    fun pointsMallBindGame(gameName: String, serverId: String) {
        // gameName and serverId arrive as two arguments, not one JSON string, and BindGameParams
        // takes serverId first.
        LogUtils.d("H5Fun", " pointsMallBindGame() gameName:$gameName serverId:$serverId")
        LiveEventBus.get<Any>("BUS_TO_BIND_GAME").post(JsBindGameBean(BindGameParams(serverId, gameName), this))
    }


    /**
     * 设置 H5 消息 ，比如签到信息
     */
    @JavascriptInterface
    fun setH5BeforeInfo(beforeInfo: String) {
        LogUtils.d("H5Fun", "setH5BeforeInfo() $beforeInfo")
        // Stored through CacheUtil, the same value getBeforeInfo reads.
        CacheUtil.setH5BeforeInfo(beforeInfo)
    }

    /**
     * 获取H5 消息
     */
    @JavascriptInterface
    fun getBeforeInfo(): String {
        LogUtils.d("H5Fun", "getBeforeInfo()")
        // Returns whatever CacheUtil currently holds for the H5 info.
        return CacheUtil.getH5BeforeInfo()
    }

    /**
     * 获取 token
     */
    @JavascriptInterface
    fun getToken(): String {
        LogUtils.d("H5Fun", "getToken()")
        return CacheUtil.getToken()
    }


    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    fun getStatusBarHeight(): Int {
        LogUtils.d("H5Fun", "getStatusBarHeight()")
       // Returned straight to the page as an Int, with no conversion.
       return BarUtils.getStatusBarHeight()
    }

    /**
     * 播放媒体（1 图片，2 视频）
     */
    @JavascriptInterface
    fun playMedia(jsonStr: String) {
        LogUtils.d("H5Fun", "playMedia() $jsonStr")
        // Example: type 1, urls [a, b, c] and url b open the image viewer at index 1; with no urls
        // the viewer gets only url, at index 0.
        val mediaBean = GsonUtils.fromJson(jsonStr, WebMediaBean::class.java)
        val photoList = mediaBean?.urls
        mediaBean?.let {
            if (it.type == 1) {
                val index = photoList?.indexOf(it.url) ?: 0
                // Shown on the current activity from GApp's weak reference; with none, nothing
                // opens.
                GApp.getCurrentActivity()?.get()?.let { activity ->
                    ImageViewerHelper.showImages(activity, photoList ?: listOf(it.url), index)
                }
            } else if (it.type == 2) {
                // Type 2 plays url in VideoPlayActivity; all other types do nothing.
                GApp.getCurrentActivity()?.get()?.let { activity ->
                    VideoPlayActivity.start(
                        activity, it.url, false
                    )
                }
            } else {
            }
        }
    }

    /**
     * 签到功能
     */
    @JavascriptInterface
    fun robotSign(serverId: String) {
        LogUtils.d("H5Fun", "robotSign() $serverId")
        // The serverId and this bridge go to the sign-in dialog handler.
        LiveEventBus.get<Any>("BUS_SERVER_SIGN_IN_DIALOG").post(CircleSignInBean(serverId, this))
    }


    /**
     * 是否打开 通知
     */
    @JavascriptInterface
    fun isNotificationEnabled(): Boolean {
        LogUtils.d("H5Fun", "isNotificationEnabled()")
        var isNotify = false
        try {
            // Any exception here leaves the answer false.
            isNotify = NotificationManagerCompat.from(GApp.getApp()).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isNotify
    }

    /**
     * 设置打开 通知
     */
    @JavascriptInterface
    fun gotoSetPhoneNotify() {
        LogUtils.d("H5Fun", "gotoSetPhoneNotify()")
        val intent = Intent()
        // From Android 8 the app is named by EXTRA_APP_PACKAGE; on 5.0 to 7.x the same action
        // reads the app_package and app_uid extras; below that the app details screen opens
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            //8.0及以上
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, GApp.getApp()?.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0 - 7.0
            //5.0 - 7.0
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", GApp.getApp()?.packageName)
            intent.putExtra("app_uid", GApp.getApp()?.applicationInfo?.uid)
        } else { //5.0 以下
            //5.0 以下
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", GApp.getApp()?.packageName, null)
        }
        // Needed because the screen is started from the application context, not an activity.
        intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
        GApp.getApp().startActivity(intent)
    }

    /**
     * 设置WebView 高度
     * @param height Web高度
     */
    @JavascriptInterface
    fun setWebViewHeight(height: String) {
        LogUtils.d("H5Fun", "height() $height")
    }

    /**
     * 展示Toast
     * @param text 文字
     */
    @JavascriptInterface
    fun showToast(text: String) {
        LogUtils.d("H5Fun", "toast $text")
        // Expects {"text": ...}; anything else is dropped by runCatching and no toast shows.
        kotlin.runCatching {
            val textObj = JSONObject(text)
            val finalText = textObj.getString("text")
            ZHToastUtils.showToast(finalText)
        }
    }

    /**
     * 展示加入圈子pop
     * @param text 文字
     */
    @JavascriptInterface
    fun showJoinCircleAlert(text: String) {
        LogUtils.d("H5Fun", "toast $text")
        // Same {"text": ...} shape as showToast, but the text goes to the join circle pop together
        // with this bridge.
        kotlin.runCatching {
            val textObj = JSONObject(text)
            val finalText = textObj.getString("text")
            LiveEventBus.get<Any>("BUS_JOIN_CIRCLE_POP").post(JsJoinCircle(finalText, this@JSBridgeInterface))
        }
    }

    /**
     * 更新数据通知刷新
     * {
     *    "type": 1, // 1 关闭浮悬，2 自动刷新个人信息，3 服务器，4 首页
     *    "params": {
     *        "type": 1, // 1 直接传递url，2 通过本地存储查找后传递， 只有自动刷新个人信息生效
     *        "url": '' // 只有1的时候生效
     *    }
     * }
     */
    @JavascriptInterface
    fun updateData(jsonStr: String) {
        LogUtils.d("H5Fun", "updateData() $jsonStr")
        // A null bean skips the switch; types that no branch lists are ignored.
        val webUpdateData = GsonUtils.fromJson(jsonStr, WebUpdateDataPage::class.java)
        webUpdateData?.let { pageBean ->
            when(pageBean.type) {
                1 -> {
                    LiveEventBus.get<Any>("BUS_KEY_CLOSE_FLOATING_VIEW").post(true)
                }
                2 -> {
                    // Only params.type 1 sends its url; any other type, or no params, posts an
                    // empty string.
                    val url = if (pageBean.params?.type == 1) {
                        pageBean.params.url
                    } else {
                        ""
                    }
                    LiveEventBus.get<Any>("BUS_KEY_UPDATE_AVATAR_FRAME_ICON").post(url)
                }
                3 -> { //从H5 刷新服务器数据（比如点击加入服务端）
                    LiveEventBus.get<Any>("BUS_KEY_REFRESH_SERVER_DATA_FROM_WEB").post(true)
                }
                8 -> {
                    // Same rule as type 2, applied to the badge.
                    val badgeIcon = if (pageBean.params?.type == 1) pageBean.params.url else ""
                    LiveEventBus.get<Any>("BUS_KEY_UPDATE_BADGE").post(badgeIcon)
                }
                4, 5, 6 ,7 -> {
                    // Types 4 to 7 pass on the number itself, so one handler can tell them apart.
                    LiveEventBus.get<Any>("BUS_WEB_NOTIFY_REFRESH_TYPE").post(pageBean.type)
                }
            }
        }
    }


    /**
     * 打开礼包
     * @param jsonStr json字符串
     */
    @JavascriptInterface
    fun openGiftBag(jsonStr: String){
        LogUtils.d("H5Fun" , "openGiftBag(jsonStr=$jsonStr)")
        // The parsed bean is posted as it is, null included, without the null check that openApp
        // and shareRecommendGame make.
        LiveEventBus.get<Any>("BUS_WEB_OPEN_GIFT_BAG").post(
            JsOpenGiftBagBean(jsonStr.parseJson(OpenGiftBagBean::class.java), this@JSBridgeInterface)
        )
    }

    /**
     * 分享游戏
     */
    @JavascriptInterface
    fun shareRecommendGame(jsonString: String){
        LogUtils.d("H5Fun" , "shareRecommendGame($jsonString)")
        // Posts only when parsing yields a bean.
        jsonString.parseJson(ShareRecommendGameBean::class.java)?.let {
            LiveEventBus.get<Any>("BUS_WEB_SHARE_RECOMMEND_GAME").post(
                JsShareRecommendGameBean(it, this)
            )
        }
    }

    /**
     * Asks the page's host to log in.
     */
    @JavascriptInterface
    fun login() {
        LogUtils.d("H5Fun", "login()")
        // Carries this bridge so the host can answer this page.
        LiveEventBus.get<Any>("BUS_WEB_LOGIN").post(this)
    }

    /**
     * The page has drawn its own close button, so the native one is hidden.
     */
    @JavascriptInterface
    fun h5LoadedSuccess() {
        LogUtils.d("H5Fun", "h5LoadedSuccess()")
        // The payload is this bridge.
        LiveEventBus.get<Any>("BUS_WEB_H5_LOADED_SUCCESS").post(this)
    }

    /**
     * Opens the share panel for a card {shareUrl, title, content, icon, externalContent, serverId,
     * shareTypes, trackData}; the page hears back through onShared.
     */
    @JavascriptInterface
    fun shareWebCard(jsonStr: String) {
        LogUtils.d("H5Fun", "shareWebCard($jsonStr)")
        // As with openGiftBag, a null parse result is still posted.
        LiveEventBus.get<Any>("BUS_WEB_SHARE_WEB_CARD").post(
            JsShareWebCardBeanBean(jsonStr.parseJson(ShareWebCardBean::class.java), this)
        )
    }

    /**
     * Shows an ad {type, params}: type 1 a rewarded video, any other a banner.
     */
    @JavascriptInterface
    fun openAd(jsonStr: String) {
        LogUtils.d("H5Fun", "openAd($jsonStr)")
        // Nothing is posted when parsing yields null.
        val bean = jsonStr.parseJson(OpenAdBean::class.java) ?: return
        val key = if (bean.type == 1) "BUS_WEB_OPEN_AD_VIDEO" else "BUS_WEB_OPEN_AD_BANNER"
        LiveEventBus.get<Any>(key).post(JsOpenAdBean(bean, this))
    }

    /**
     * Opens {url} in the phone's browser.
     */
    @JavascriptInterface
    fun openInExternalBrowser(jsonStr: String) {
        LogUtils.d("H5Fun", "openInExternalBrowser($jsonStr)")
        // The parsed bean is posted even when it is null.
        LiveEventBus.get<Any>("BUS_WEB_OPEN_EXTERNAL_BROWSER").post(
            JsOpenInExternalBrowser(jsonStr.parseJson(OpenInExternalBrowser::class.java), this)
        )
    }
}
