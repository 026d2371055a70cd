package com.galrodex.zaldador.ui.web

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.galrodex.model.bean.GameOpenDownloadType
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.reward.RewardActivity
import com.galrodex.zaldador.ui.mine.PersonalInfoActivity
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page in WebActivity calls the app through its bridge (JSBridgeNative), as its script would. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val app = AppTestRule()

    private fun page(): Pair<WebActivity, JSBridgeInterface> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra(WebActivity.webUrlKey, "https://h5.sample.example/page")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val bridge = shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("JSBridgeNative")
        return web to bridge as JSBridgeInterface
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /** A link opens in a new page, the profile call opens the profile, a server's chat closes the page. */
    @Test
    fun bridgeCallsReachTheirReceivers() {
        val (web, bridge) = page()
        bridge.openLink("""{"link":"https://h5.sample.example/next"}""")
        idle()
        val next = shadowOf(web).nextStartedActivity
        assertEquals("https://h5.sample.example/next", next.getStringExtra(WebActivity.webUrlKey))

        bridge.redirectPage("""{"page":10}""")
        idle()
        assertEquals(PersonalInfoActivity::class.java.name, shadowOf(web).nextStartedActivity.component?.className)

        bridge.redirectPage("""{"page":12,"params":{"server_id":"7"}}""")
        idle()
        assertTrue(web.isFinishing)
    }

    /** A plain page (type 0) shows its title bar, whose back closes it; the applet menu stays hidden. */
    @Test
    fun titleBarBackClosesPage() {
        val (web, _) = page()
        assertEquals(android.view.View.GONE, web.findViewById<android.view.View>(R.id.applet_menu).visibility)
        tapAsUser(web.findViewById(R.id.iv_back))
        assertTrue(web.isFinishing)
    }

    /** A game the page recommends is not installed here, so the page downloads it; its share sheet shows. */
    @Test
    fun recommendedGameIsShared() {
        val (web, bridge) = page()
        assertEquals(GameOpenDownloadType.TYPE_DOWNLOAD.type, bridge.openApp("""{"packageNames":["com.example.none"]}"""))
        bridge.shareRecommendGame("""{"gameName":"Five","gameIcon":"","shareUrl":"https://h5.sample.example/game"}""")
        idle()
        assertTrue(web.supportFragmentManager.findFragmentByTag("share") is ShareBottomDialog)
    }

    /** From a page: the ad it asks for shows after the one-time disclaimer, and its banner in the page. */
    @Test
    fun pageOpensRewardedAd() {
        val (web, bridge) = page()
        AdsSdkService.getInstance().bindUser(web, app.uid)
        bridge.openAd("""{"type":1,"params":{"circle_id":"5"}}""")
        idle()
        val disclaimer = web.supportFragmentManager.findFragmentByTag("adDisclaimer") as DialogFragment
        disclaimer.requireDialog().findViewById<android.view.View>(R.id.tv_dialog_sure).performClick()
        idle()
        assertEquals(RewardActivity::class.java.name, shadowOf(web).nextStartedActivity.component?.className)

        bridge.openAd("""{"type":2,"params":{}}""")
        idle()
        assertEquals(1, web.findViewById<ViewGroup>(R.id.fl_ad_banner).childCount)
    }

    /** A link to another site opens outside the page; a link on the page's own site loads in it. */
    @Test
    fun otherSitesLinkOpensOutsideThePage() {
        val (web, _) = page()
        val view = web.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://other.example/x"))
        assertEquals("https://h5.sample.example/page", shadowOf(view).lastLoadedUrl)
        assertEquals("https://other.example/x", shadowOf(web).nextStartedActivity.dataString)

        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://h5.sample.example/next"))
        assertEquals("https://h5.sample.example/next", shadowOf(view).lastLoadedUrl)
    }

    /** A page's WeChat payment link on a device without WeChat is taken, without a crash. */
    @Test
    fun payLinkWithoutWeChatDoesNotCrash() {
        val (web, _) = page()
        shadowOf(web.application).checkActivities(true)
        val view = web.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"))
    }
}
