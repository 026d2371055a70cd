/*
 * Hosts an H5 page in a WebView and turns the page's bridge calls into native screens, dialogs and
 * ads. start packs url, title, type, ext and previous-page data into the intent; readIntentExtras
 * reads them back, applyTypeLayout picks the chrome from type and ext, and onInitView creates the
 * JSBridgeInterface, configures the WebView, loads the url and then subscribes to the bus. Page
 * calls arrive as LiveEventBus events, and most handlers act only when the event carries this
 * activity's own bridge instance. Results go back to the page through callJs, and closeActivity
 * clears the two previous-page strings kept in CacheUtil.
 */
package com.galrodex.zaldador.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityWebBinding
import com.galrodex.zaldador.ext.getInstalledPackageName
import com.galrodex.zaldador.ext.getWebBaseInfo
import com.galrodex.zaldador.ext.navigateToChat
import com.galrodex.zaldador.ext.openScheme
import com.galrodex.zaldador.ext.parseSchemeUri
import com.galrodex.zaldador.ext.setImmersive
import com.galrodex.zaldador.ext.showAdWithDisclaimer
import com.galrodex.zaldador.ext.showContainerAd
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.game.ui.GameRoleBindManagerFragment
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.mine.PersonalInfoActivity
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.bus.JsBindGameBean
import com.galrodex.model.bean.bus.JsJoinCircle
import com.galrodex.model.bean.bus.JsOpenAdBean
import com.galrodex.model.bean.bus.JsOpenAppBean
import com.galrodex.model.bean.bus.JsOpenInExternalBrowser
import com.galrodex.model.bean.bus.JsOpenLinkBean
import com.galrodex.model.bean.bus.JsParamsInfoBean
import com.galrodex.model.bean.bus.JsShareRecommendGameBean
import com.galrodex.model.bean.bus.JsShareWebCardBeanBean
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Shows one web page whose chrome depends on type: 0 gives a title bar, 1 an applet menu with
 * close and immersive mode, 2 either the translucent pop style (when ext equals webPopKey) or
 * plain immersive mode; any other type gets none of these.
 */
class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {

    /**
     * The keys are shared by start and readIntentExtras, so both sides must use the same values
     * for the extras to round-trip.
     */
    companion object {
        var webUrlKey = "KEY_WEB_URL"
        var webTitleKey = "KEY_WEB_TITLE"
        var webTypeKey = "KEY_WEB_TYPE"
        var extKey = "KEY_EXT"
        var webPopKey = "KEY_WEB_POP"

        /**
         * Example: start(ctx, url, type = 2, ext = webPopKey) yields the translucent theme, a
         * transparent WebView and a close button that appears after 3 s unless the page reports it
         * loaded first.
         */
        fun start(
            context: Context,
            url: String,
            title: String = "",
            type: Int = 0,
            ext: String? = "",
            previousPage: String? = ""
        ) {
            // ext is always put, even when null; readIntentExtras then turns a null ext into an
            // empty string.
            val starter = Intent(context, WebActivity::class.java)
                .putExtra(webTitleKey, title)
                .putExtra(webUrlKey, url)
                .putExtra(webTypeKey, type)
                .putExtra(extKey, ext)
                .putExtra("KEY_PREVIOUS_PAGE_DATA", previousPage)
            context.startActivity(starter)
        }
    }
    /**
     * Filled from the intent; title is later replaced by the page's own non-blank title in
     * onPageFinished.
     */
    var title: String? = null
    /**
     * Also the reference host for shouldOverrideUrlLoading: links to any other host leave the app
     * for the browser.
     */
    var url: String? = null
    /**
     * Created in onInitView; every bus handler compares an event's bridge with this instance, so
     * with several web pages open only the page that sent the call reacts.
     */
    private var jsBridgeInterface: JSBridgeInterface? = null
    private var type: Int = 0
    private var ext: String = ""
    /**
     * Lets onResume skip the h5PageShow callback for the very first resume, which follows the
     * initial load.
     */
    private var isFirstResume = true // 标记首次resume
    /**
     * Despite its name, true means the page reported a successful load, and updateCloseButton then
     * keeps the close button hidden.
     */
    private var closeButtonShown = false // 标记按钮是否已显示

    /**
     * Every exit path should go through here so the cached previous-page strings, set in
     * onInitView, do not leak to the next screen.
     */
    private fun closeActivity() {
        CacheUtil.setWebNativePreviousPageStr("")
        CacheUtil.setWebPreviousPageStr("")
        finish()
    }

    /**
     * Observers are tied to this activity's lifecycle, so they stop delivering once it is
     * destroyed; call once, after jsBridgeInterface exists.
     */
    private fun subscribeLiveEvents() {
        LiveEventBus.get("BUS_WEB_JUMP_COMMON_LINK", JsParamsInfoBean::class.java)
            .observe(this) { bean ->
                if (jsBridgeInterface == bean.jsBridgeInterface) {
                    bean.paramsInfo?.let { params ->
                        val url = params.url
                        if (url != null && url.startsWith("daoke://page")) {
                            val starter = Intent(Intent.ACTION_VIEW, parseSchemeUri(url))
                                .putExtra(
                                    "KEY_PREVIOUS_PAGE_DATA",
                                    CacheUtil.getWebPreviousPageStr()
                                )
                            startActivity(starter)
                        }
                    }
                }
            }
        // Role binding needs a non-empty serverId; without one nothing happens. With one, the bind
        // screen opens on the home activity and this page closes.
        LiveEventBus.get<JsBindGameBean>("BUS_TO_BIND_GAME")
            .observe(this) {
                if (jsBridgeInterface == it.jsBridgeInterface) {
                    // 跳转游戏绑定
                    it.bindGameParams?.let {
                        if (!TextUtils.isEmpty(it.serverId)) {
                            GameRoleBindManagerFragment.navigateToRoleBindManager(
                                HomeActivity.currentActivity,
                                "KEY_FROM_MEET_POP",
                                queryServerId = it.serverId ?: "",
                                previousPageData = getPageData()
                            )
                            closeActivity()
                        }
                    }
                }
            }
        // Page-requested close, honoured only when the request came from this page's bridge.
        LiveEventBus.get("BUS_CLOSE_WEB_PAGE", JSBridgeInterface::class.java)
            .observe(this) { jsBridgeInterface ->
                if (this.jsBridgeInterface == jsBridgeInterface) {
                    CacheUtil.setWebNativePreviousPageStr("")
                    CacheUtil.setWebPreviousPageStr("")
                    closeActivity()
                }
            }
        // Not filtered by bridge: any posted value closes every WebActivity observing this key.
        LiveEventBus.get("BUS_CLOSE_WEB_PAGE_MEET", Int::class.java)
            .observe(this) {
                 closeActivity()
            }
        // Joining a circle from a pop page simply closes it.
        LiveEventBus.get<JsJoinCircle>("BUS_JOIN_CIRCLE_POP")
            .observe(this) {
                if (jsBridgeInterface == it.jsBridgeInterface) {
                    closeActivity()
                }
            }
        // The page reports the user is not logged in; the login request is flagged in GApp before
        // the login screen opens, and this page stays underneath.
        LiveEventBus.get<JSBridgeInterface>("BUS_WEB_LOGIN")
            .observe(this) {
                if (jsBridgeInterface == it) {
                    // 未登录 跳转登录
                    GApp.requestLogin(true)
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        // 分享
        LiveEventBus.get<JsShareWebCardBeanBean>("BUS_WEB_SHARE_WEB_CARD")
            .observe(this) { shareWebCard ->
                if (shareWebCard.jsBridgeInterface == jsBridgeInterface) {
                    // Missing card fields become empty strings, so the dialog always gets a
                    // complete InviteLinkBean.
                    ShareBottomDialog.newInstance(
                        InviteLinkBean(
                            shareWebCard.shareWebCardBean?.shareUrl ?: "",
                            shareWebCard.shareWebCardBean?.title ?: "",
                            shareWebCard.shareWebCardBean?.content ?: "",
                            shareWebCard.shareWebCardBean?.icon ?: "",
                            shareWebCard.shareWebCardBean?.externalContent ?: "",
                            8,
                            serverId = shareWebCard.shareWebCardBean?.serverId ?: "",
                            shareTypes = shareWebCard.shareWebCardBean?.shareTypes,
                            trackData = shareWebCard.shareWebCardBean?.trackData
                        )
                    ).apply {
                        // The share result goes back to the page as onShared; a null result is
                        // sent as an empty string.
                        setOnShareListener {
                            jsBridgeInterface?.callJs("onShared", it ?: "")
                        }
                        show(supportFragmentManager, "share")
                    }
                }
            }

        // Page loaded successfully: hide the close button now and set the flag so the delayed
        // updateCloseButton in pop style keeps it hidden.
        LiveEventBus.get<JSBridgeInterface>("BUS_WEB_H5_LOADED_SUCCESS")
            .observe(this) {
                if (jsBridgeInterface == it) {
                    closeButtonShown = true
                    mDatabind.close.gone()
                }
            }

        // Shows a container ad in flAdBanner; closing it notifies the page with onAdBannerClosed
        // and a click is tracked with the web page and banner ids.
        LiveEventBus.get("BUS_WEB_OPEN_AD_BANNER", JsOpenAdBean::class.java)
            .observe(this) { shareWebCard ->
                if (shareWebCard.jsBridgeInterface == jsBridgeInterface) {
                    showContainerAd(mDatabind.flAdBanner, emptyMap(), onClose = {
                        jsBridgeInterface?.callJs("onAdBannerClosed", "")
                    }) {//横幅广告点击
                        ThinkingDataUtils.trackClick(
                            pagePropertiesPageName = EventPageProperties.webPageName(),
                            pagePropertiesPageId = EventPageProperties.webPageId(),
                            modulePropertiesACLabelId = EventContentProperties.webAdBannerLabelId(),
                            modulePropertiesContentId = EventContentProperties.webAdBannerContentId(),
                            extra = ""
                        )

                    }
                }
            }

        // Only type 1 requests with params show a rewarded ad (behind the disclaimer); any other
        // type or missing params is ignored.
        LiveEventBus.get("BUS_WEB_OPEN_AD_VIDEO", JsOpenAdBean::class.java)
            .observe(this) { it ->
                if (it.jsBridgeInterface == jsBridgeInterface) {
                    it.openAdBean?.let { openAdBean ->
                        if (openAdBean.type == 1) {
                            openAdBean.params?.let {
                                showAdWithDisclaimer(AdsSdkService.TYPE_REWARD_AD, it)
                            }
                        }
                    }
                }
            }

        // Not filtered by bridge: every open web page receives each reward result as onAdFinished
        // with the result's JSON.
        LiveEventBus.get("BUS_MQTT_REWARD_AD_RESULT", RewardResultBean::class.java)
            .observe(this) {
                jsBridgeInterface?.callJs("onAdFinished", it.toJson())
            }
        // The page's links (openLink): a daoke://page link or a web page, as the app opens links.
        LiveEventBus.get("BUS_KEY_OPEN_URL", JsOpenLinkBean::class.java).observe(this) {
            // The previous-page data lets the opened screen report where it came from.
            if (jsBridgeInterface == it.jsBridgeInterface) openScheme(this, it.params?.link, getPageData())
        }
        LiveEventBus.get("BUS_WEB_GO_PERSONAL_INFO", JSBridgeInterface::class.java).observe(this) {
            if (jsBridgeInterface == it) {
                startActivity(Intent(this, PersonalInfoActivity::class.java).putExtra("KEY_PREVIOUS_PAGE_DATA", getPageData()))
            }
        }
        // A server's chat: the circle tab shows the server, and the page closes.
        LiveEventBus.get("BUS_WEB_GO_GROUP_CHAT", JsParamsInfoBean::class.java).observe(this) { bean ->
            val serverId = bean.paramsInfo?.server_id
            // A blank or missing server_id does nothing; otherwise the home tab index 0 is
            // selected before the chat opens, and the page closes.
            if (jsBridgeInterface == bean.jsBridgeInterface && !serverId.isNullOrBlank()) {
                LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                navigateToChat(this, chatId = serverId, groupId = null, chatName = null, lastPageReportData = getPageData())
                closeActivity()
            }
        }
        // A page's task to post in a server: its publish screen opens on the home shell.
        LiveEventBus.get("BUS_WEB_GO_PUBLISH_DYNAMIC", JsParamsInfoBean::class.java).observe(this) { bean ->
            if (jsBridgeInterface == bean.jsBridgeInterface) {
                // Opens on HomeActivity.currentActivity rather than here, because this activity
                // finishes right after.
                PublishFragmentHelper.openPublish(HomeActivity.currentActivity, bean.paramsInfo?.server_id, null, isFromWebTask = true)
                closeActivity()
            }
        }
        // A recommended game: opened when one of its packages is installed (the page itself downloads it otherwise).
        LiveEventBus.get("BUS_WEB_OPEN_APP", JsOpenAppBean::class.java).observe(this) {
            if (jsBridgeInterface == it.jsBridgeInterface) {
                // Only the first installed package name found is launched; if none is installed
                // nothing happens here.
                getInstalledPackageName(it.openAppBean?.packageNames)?.let { name -> AppUtils.launchApp(name) }
            }
        }
        LiveEventBus.get("BUS_WEB_SHARE_RECOMMEND_GAME", JsShareRecommendGameBean::class.java).observe(this) {
            val game = it.shareRecommendGameBean
            // This bean carries its bridge in jsInterface; a null game means no dialog.
            if (jsBridgeInterface == it.jsInterface && game != null) {
                ShareBottomDialog.newInstance(
                    InviteLinkBean(game.shareUrl ?: "", game.gameName ?: "", "", game.gameIcon ?: "", "", 8)
                ).show(supportFragmentManager, "share")
            }
        }
        // runCatching keeps a device with no app for ACTION_VIEW from crashing; the failure is
        // silently dropped.
        LiveEventBus.get("BUS_WEB_OPEN_EXTERNAL_BROWSER", JsOpenInExternalBrowser::class.java)
            .observe(this) { it ->
                if (jsBridgeInterface == it.jsBridgeInterface) {
                    it.openInExternalBrowser?.let { openInExternalBrowser ->
                        openInExternalBrowser.url?.let { url ->
                            runCatching {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Relies on type and ext already being read from the intent; the three ifs are exclusive
     * because type holds one value.
     */
    override fun applyTypeLayout() {
        if (type == 0) {
            mDatabind.titleBar.visible()
            mDatabind.titleBar.findViewById<TextView>(R.id.label_title).text = title
            mDatabind.titleBar.findViewById<View>(R.id.iv_back).setOnClickListener {
                closeActivity()
            }
        }
        if (type == 1) {
            mDatabind.appletMenu.visible()
            mDatabind.ivAppletClose.setOnClickListener {
                CacheUtil.setWebNativePreviousPageStr("")
                CacheUtil.setWebPreviousPageStr("")
                // Same cleanup as closeActivity, which repeats it before finishing.
                closeActivity()
            }
            setImmersive(this@WebActivity, true)
        }
        if (type == 2) {
            // ext equal to webPopKey selects the transparent pop style; any other ext gives plain
            // immersive mode.
            if (ext == webPopKey) {
                applyPopStyle()
            } else {
                setImmersive(this@WebActivity, true)
            }
        }
    }

    /**
     * Order matters: the bridge must exist before configureWebSettings injects it, and both must
     * be set up before loadUrl so the first page already sees the native interface.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        jsBridgeInterface = JSBridgeInterface(mDatabind.webView)
        configureWebSettings()
        // A null url loads nothing and leaves the WebView empty.
        url?.let { mDatabind.webView.loadUrl(it) }
        subscribeLiveEvents()
        // Records this page as the native previous page; closeActivity and the back key reset it
        // to an empty string.
        CacheUtil.setWebNativePreviousPageStr(getPageName())
    }

    /**
     * 注入JavaScript接口，向JS提供Java调用接口
     */
    @SuppressLint("JavascriptInterface")
    private fun injectJavascriptInterface() {
        // 确保Bridge实例存在
        jsBridgeInterface?.let { bridge ->
            mDatabind.webView?.addJavascriptInterface(bridge, "JSBridgeNative")
        }
    }

    /**
     * Depends on ext being set before the theme is applied; with ext still empty the opaque
     * AppTheme is chosen even for a pop.
     */
    override fun getThemeRes(): Int {
        if (ext == webPopKey) {
            return R.style.TranslucentTheme
        } else {
            return R.style.AppTheme
        }
    }

    /**
     * Clears every background layer and the WebView's layer type so the translucent theme shows
     * through around the H5 content.
     */
    private fun applyPopStyle() {
        mDatabind.titleBar.visibility = View.GONE
        mDatabind.webView.setBackgroundColor(0)
        mDatabind.layoutContent.setBackgroundColor(0)
        mDatabind.flContainer.setBackgroundColor(0)
        mDatabind.webView.setLayerType(View.LAYER_TYPE_NONE, null)
        // 延迟显示关闭按钮
        mDatabind.close.postDelayed(
            {
                // Runs 3000 ms later; by then the page may already have reported a load, in which
                // case the button stays hidden.
                updateCloseButton()
            }, 3000
        )
        // 设置关闭按钮点击事件
        mDatabind.close.setOnClickListener {
            closeActivity()
        }
    }

    /**
     * Reads from getIntent(), not the Bundle argument; ext keeps its previous value when the extra
     * is absent.
     */
    override fun readIntentExtras(intent: Bundle?) {
        title = getIntent().getStringExtra(webTitleKey) ?: ""
        url = getIntent().getStringExtra(webUrlKey)
        type = getIntent().getIntExtra(webTypeKey, 0)
        if (getIntent().hasExtra(extKey)) {
            ext = getIntent().getStringExtra(extKey) ?: ""
        }
        LogUtils.dTag("WebActivity", "KEY_WEB_URL = $url")
        LogUtils.dTag("WebActivity", "mTitleStr = $title")
        LogUtils.dTag("WebActivity", "type = $type")
        LogUtils.dTag("WebActivity", "ext = $ext")
    }

    /**
     * Sets up JavaScript, DOM storage, wide viewport and mixed content, injects the bridges, tags
     * the user agent and installs the clients that route links and downloads.
     */
    private fun configureWebSettings() {
        val settings = mDatabind.webView.settings
        // 配置WebView客户端
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.defaultTextEncodingName = "UTF-8"
        settings.blockNetworkImage = false

        settings.domStorageEnabled = true
        mDatabind.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        mDatabind.webView.webChromeClient = WebChromeClient()

        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an https page load http sub-resources that WebView deems compatible instead of
            // blocking all of them.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        //适配屏幕显示
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        injectJavascriptInterface()
        // A second bridge, from the analytics manager, is bound to the same WebView before the
        // first load.
        ThinkingDataManager.bindJsBridge(mDatabind.webView)
        // Every load goes to the network, so a reload through reloadUrl always fetches fresh
        // content.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The page can read the base info from navigator.userAgent between the two # markers.
        settings.userAgentString += " #webBaseInfo" + getWebBaseInfo() + "#"
        // 配置WebViewClient
        mDatabind.webView.webViewClient = object : WebViewClient() {

            // Only a non-blank document title replaces the title bar text; in pop or applet modes
            // the title bar stays hidden, so the change is not visible.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val title = view?.title

                title?.let {
                    if (!it.isBlank()) {
                        // 更新App的标题
                        mDatabind.titleBar.findViewById<TextView>(R.id.label_title).text = it
                    }
                }
            }

            // 添加onPageStarted回调
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Makes sure a WebView hidden elsewhere becomes visible as soon as any page starts
                // loading.
                view?.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Errors are only logged; the page is not retried or replaced.
                super.onReceivedError(view, request, error)
                LogUtils.e("view=" + view)
                LogUtils.e("error=" + error?.errorCode)
                LogUtils.e("error=" + error?.description)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 先做空值检查，避免NPE
                if (url == null) return false

                // 针对微信支付的URL处理
                if (url.startsWith("weixin://wap/pay?")) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    runCatching { startActivity(intent) }
                    return true // 处理了微信支付链接，返回true
                }

                // 微信支付域名交给WebView处理
                if (url.contains("wx.tenpay.com", ignoreCase = false)) {
                    return false // 让WebView正常加载
                }

                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // 其他站点的链接交给外部浏览器，不在带原生桥的WebView中加载
                    if (!Uri.parse(url).host.equals(Uri.parse(this@WebActivity.url ?: "").host, ignoreCase = true)) {
                        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                        return true
                    }
                    mDatabind.webView?.loadUrl(url) // 同一站点在当前WebView加载
                    return true // 已处理，返回true
                }

                // 处理其他自定义协议
                try {
                    // Reached only for non-http(s) schemes; any custom scheme is handed to the
                    // system, and failures such as no matching app are still consumed.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true // 启动了系统App，返回true
                    }
                } catch (e: Exception) { // 捕获所有可能的异常，特别是没有App可以处理时
                    return true // 即使异常，也消耗事件
                }

                // 其他链接，交给父类处理
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // Any download url opens WebDownloadFragmentDialog; user agent, content disposition, mime
        // type and length are ignored.
        mDatabind.webView.setDownloadListener { url, _, _, _, _ ->
            val downloadDialog = WebDownloadFragmentDialog.newInstance(url)
            downloadDialog.show(supportFragmentManager, "download")
        }
    }

    /**
     * Back never steps through the WebView history; it always leaves the activity. Volume and mute
     * keys go to the default handling, and every other key is consumed by returning true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (ext == webPopKey) {
                    closeActivity()
                } else {
                    CacheUtil.setWebNativePreviousPageStr("")
                    CacheUtil.setWebPreviousPageStr("")
                    finish()
                }
                return true
            }

            KeyEvent.KEYCODE_MUTE, KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> return super.onKeyDown(
                keyCode,
                event
            )
        }
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        // Later getIntent() calls, such as in readIntentExtras, then see the new extras.
        setIntent(intent)  // ✅ 关键：更新 intent，否则 getIntent() 仍是旧的
        super.onNewIntent(intent)
    }

    /**
     * On resumes after the first, h5PageShow is posted to the WebView's queue so the page learns
     * it is visible again.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            mDatabind.webView.post {
                jsBridgeInterface?.callJs("h5PageShow", "")
            }
        }
        isFirstResume = false
    }

    /**
     * Places the button below the status bar only when its parent uses FrameLayout params; other
     * params keep their margins.
     */
    private fun updateCloseButton() {
        if (closeButtonShown) {
            mDatabind.close.gone()
        } else {
            mDatabind.close.visible()
            val layoutParams = mDatabind.close.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.topMargin = BarUtils.getStatusBarHeight()
                mDatabind.close.layoutParams = layoutParams
            }
        }
    }

    /**
     * Reloads the url from the intent, not the page the user may have navigated to since.
     */
    override fun reloadUrl() {
        url?.let { mDatabind.webView.loadUrl(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }
}
