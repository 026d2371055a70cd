/*
 * Robolectric tests of HomeActivity, each run against the Backend and logged-in user that
 * AppTestRule provides. A test seeds rows in the backend's store and builds the activity or a
 * screen it starts. It then waits on the main looper for the app's asynchronous reaction, with
 * app.until, or with publishUntil for MQTT commands the backend publishes, and only then asserts.
 * Started screens are read back from the shadow's queue of started intents, which
 * nextStartedActivity drains one at a time. GApp.isAppReady is not reset between tests, so the
 * push and link tests set it first.
 */
package com.galrodex.zaldador

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Store
import com.galrodex.model.bean.InviterBean
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.zaldador.push.OfflineMessageBean
import com.galrodex.zaldador.ui.server.ServerInfoActivity
import com.galrodex.zaldador.ui.server.ServerSettingActivity
import com.galrodex.zaldador.ui.server.leftPanel.CircleContentFragment
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.dynamic.DynamicHelperListActivity
import com.galrodex.zaldador.ui.game.ui.GameArchiveActivity
import com.galrodex.zaldador.ui.mine.setting.ModeSwitchActivity
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import com.galrodex.zaldador.ui.server.leftPanel.LeftPanelFragment
import com.galrodex.zaldador.ui.server.leftPanel.NoServerDefaultFragment
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg
import com.galrodex.zaldador.util.CacheUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The home shell: the circle tab's server panels outlive a tab switch, the server's owner
 * passes the permission gate into its settings.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * A new rule per test gives a fresh backend, user app.uid with a token, and cleared GApp maps.
     */
    @get:Rule
    val app = AppTestRule()

    /** A server owned by the user, with one category and the channels named, each with its chat group. */
    private fun server(name: String, vararg channels: String): String {
        val s = app.backend.store
        // The owner is app.uid, and the member row below adds the user to the server.
        val server = s.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to name, "owner" to app.uid, "avatar" to "", "background" to "", "overview" to ""))
        val id = server["id"] as String
        s.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to id, "uid" to app.uid, "nickname" to ""))
        val category = s.table(Store.CATEGORIES).insert(linkedMapOf<String, Any>("server_id" to id, "name" to "text"))
        for (channel in channels) {
            // Group ids follow serverId_channel, e.g. "2_c" for channel c of server 2;
            // groupPushOpensItsChannel sends that form as the push sender.
            s.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to id, "category_id" to category["id"]!!, "name" to channel, "type" to 1, "group_id" to "${id}_$channel"))
        }
        return id
    }

    /**
     * Collects the children of the activity's fragments and their own children, two levels down;
     * the activity's top-level fragments are left out.
     */
    private fun HomeActivity.fragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }

    @Test
    fun panelsStayAfterTabSwitchAndOwnerOpensServerInfo() {
        val serverId = server("owned", "lobby")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until a circle content panel has received its server info from the backend.
        app.until { home.fragments().any { it is CircleContentFragment && it.circleInfo != null } }
        val bottom = home.findViewById<BottomNavigationView>(R.id.bnv_main)
        // Switches to another tab and back; the asserts then check the panels are still shown.
        bottom.selectedItemId = R.id.menu_mine
        bottom.selectedItemId = R.id.menu_circle
        val content = home.fragments().first { it is CircleContentFragment } as CircleContentFragment
        assertTrue(home.fragments().first { it is LeftPanelFragment }.requireView().isShown)
        assertTrue(content.requireView().isShown)

        // The owner's tap on the banner is expected to open ServerSettingActivity.
        content.mDatabind.txtBanner.performClick()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(ServerSettingActivity::class.java.name, settings.component?.className)
        // Built from the captured intent, so the settings screen gets the extras the shell sent.
        val screen = Robolectric.buildActivity(ServerSettingActivity::class.java, settings).setup().get()
        screen.findViewById<android.view.ViewGroup>(R.id.ll_server_info).getChildAt(0).performClick()
        val info = shadowOf(screen).nextStartedActivity
        assertEquals(ServerInfoActivity::class.java.name, info?.component?.className)
        // AppTestRule clears privilegeMap, so this server's entry was written during this test.
        assertTrue(GApp.privilegeMap[serverId]!!.startsWith("0"))
    }

    /** A group chat's push opens that server's channel in the circle tab. */
    @Test
    fun groupPushOpensItsChannel() {
        // A second server makes the push's choice visible: the selected server must be the one
        // named in the sender.
        server("first", "a")
        val second = server("second", "b", "c")
        val c = app.backend.store.table(Store.CHANNELS).first("name", "c")["id"] as String
        GApp.isAppReady = true
        // The sender is channel c's group id as server() builds it.
        val push = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("IM_OFFLINE_PUSH_KEY",
            OfflineMessageBean(action = 1, chatType = V2TIMConversation.V2TIM_GROUP, sender = "${second}_c", nickname = "second"))
        Robolectric.buildActivity(HomeActivity::class.java, push).setup()
        // Waits for the channel to be recorded as that server's current channel.
        app.until { CacheUtil.getCurrentChannelId(second) == c }
        assertEquals(second, CacheUtil.getHomeSelectServerId())
        assertEquals(c, CacheUtil.getCurrentChannelId(second))
    }

    /**
     * A forced release shows the upgrade dialog on the home shell, and it can't be dismissed; its
     * 更新 opens the release's page and ends the app.
     */
    @Test
    fun forcedUpgradeShowsOnTheShell() {
        val url = "https://example.com/app"
        app.backend.store.table(Store.RELEASES).insert(linkedMapOf<String, Any>("version" to "1.0.1", "url" to url, "desc" to "fixes", "force" to true))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until the dialog tagged upgradeDlg exists and has a view; the cast is nullable
        // because it is missing at first.
        app.until { (home.supportFragmentManager.findFragmentByTag("upgradeDlg") as VersionUpdateDlg?)?.view != null }
        val dialog = home.supportFragmentManager.findFragmentByTag("upgradeDlg") as VersionUpdateDlg
        assertFalse(dialog.isCancelable)

        tapAsUser(dialog.requireView().findViewById(R.id.tv_update))
        // generateSequence drains the started intents until none is left, so the release page is
        // found in any position.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.data?.toString() == url })
        // Robolectric records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    /** Publishes the event until the app shows that it arrived (the shell subscribes once MQTT connects). */
    private fun publishUntil(topic: String, command: Int, data: Any, arrived: () -> Boolean) {
        // Each round publishes once, then idles up to 30 times, each time 10 ms of looper time
        // plus 10 ms of sleep. So repeats come at least 300 ms apart until arrived holds or 10 s
        // pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (!arrived() && System.currentTimeMillis() < deadline) {
            app.backend.publish(topic, command, data)
            repeat(30) {
                if (!arrived()) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                    Thread.sleep(10)
                }
            }
        }
    }

    /** Without a cached sig the shell fetches one and logs into IM; the server's offline command ends the session. */
    @Test
    fun imLoginThenForcedOffline() {
        // Logs IM out first, so loginUser can only match app.uid after the shell logs in.
        V2TIMManager.getInstance().logout(null)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.until { V2TIMManager.getInstance().loginUser == app.uid }
        assertEquals(app.uid, V2TIMManager.getInstance().loginUser)

        // Sends command 11 on topic offline/<uid>; the wait ends once the cached token is cleared.
        publishUntil("offline/${app.uid}", 11, mapOf("msg" to "offline")) { CacheUtil.getToken().isEmpty() }
        assertEquals("", CacheUtil.getToken())
        assertEquals(WelcomeActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /** IM refuses a cached sig the backend has since renewed (its time was up); the shell fetches the new one and logs in. */
    @Test
    fun expiredSigIsRenewed() {
        val old = app.backend.store.imSig(app.uid)
        CacheUtil.setImUserSig(old)
        // Zeroing user_sig_expire before asking again gives the sig that the shell is expected to
        // fetch and cache.
        app.backend.store.table(Store.USERS).get(app.uid)!!["user_sig_expire"] = 0L
        val renewed = app.backend.store.imSig(app.uid)
        V2TIMManager.getInstance().logout(null)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        app.until { V2TIMManager.getInstance().loginUser == app.uid }

        assertEquals(renewed, CacheUtil.getImUserSig())
        assertEquals(app.uid, V2TIMManager.getInstance().loginUser)
    }

    /** A kick from a server (MQTT 1) drops it from the shell's list; a VIP level (MQTT 15) shows its dialog. */
    @Test
    fun kickAndVipJoinReachTheShell() {
        val serverId = server("kicked", "a")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.until { home.fragments().any { it is CircleContentFragment && it.circleInfo != null } }
        val members = app.backend.store.table(Store.MEMBERS)
        // Drops the user's membership in the backend, so a reload after the kick no longer finds
        // the server.
        members.remove(members.first("server_id", serverId)["id"] as String)

        publishUntil("circle/${app.uid}", 1, mapOf("cid" to serverId, "cname" to "kicked", "uname" to "tester")) {
            // With its only server gone, the shell is expected to show NoServerDefaultFragment.
            home.fragments().any { it is NoServerDefaultFragment }
        }
        assertTrue(home.fragments().any { it is NoServerDefaultFragment })
        // Command 15 goes to the topic all; its dialog is looked up by tag VipMemberJoinDlg.
        publishUntil("all", 15, mapOf("newLevel" to "2")) { home.supportFragmentManager.findFragmentByTag("VipMemberJoinDlg") != null }
        assertTrue(home.supportFragmentManager.findFragmentByTag("VipMemberJoinDlg") != null)
    }

    /** On the launcher's shell: the user card's delete-friend result is toasted and reloads the friends list. */
    @Test
    fun cardActionResultsReachTheShell() {
        val friend = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "pal"))["id"] as String
        // A friends row pairing the user with pal makes them friends in the backend.
        app.backend.store.table("friends").insert(linkedMapOf<String, Any>("a" to app.uid, "b" to friend))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var refreshed = false
        // observeForever needs no lifecycle owner; it sets refreshed to each value posted on the
        // refresh key.
        LiveEventBus.get("BUS_KEY_REFRESH_FRIEND_LIST", Boolean::class.java).observeForever { refreshed = it }
        val card = UserInfoDialogFragment.newInstance(friend, "")
        card.show(home.supportFragmentManager, "PersonalInfo")
        // Waits for the card to load, shown by tv_add_friend going GONE for an existing friend.
        app.until { card.view?.findViewById<View>(R.id.tv_add_friend)?.visibility == View.GONE }

        card.requireView().findViewById<View>(R.id.tv_more).performClick()
        // The more button opens a PopupWindow; its first entry is tapped, the one the asserts
        // expect to delete the friend.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        (menu.getChildAt(0) as TextView).performClick()
        app.until { refreshed }
        assertTrue(refreshed)
        // The shell's toast is blankj's: its text stands in the toast's own view.
        assertEquals("好友已删除", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
    }

    /** A dynamic-helper push tapped while the shell runs (after a login, not a warm start) opens the helper's list. */
    @Test
    fun dynamicHelperPushOpensItsList() {
        GApp.isAppReady = false
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // newIntent hands the link to the running shell, as a tap on a push would when the shell
        // is already up.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("daoke://page?business_type=dynamic_helper")))
        // The sequence is lazy: any stops at the first match, draining started intents up to it.
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.map { it.component?.className }
        assertTrue(started.any { it == DynamicHelperListActivity::class.java.name })
    }

    /** A chat link without an id and without the push extra, but with other extras, leaves the shell running. */
    @Test
    fun chatLinkWithoutIdOrPushKeepsTheShell() {
        GApp.isAppReady = true
        // from=push is present as an extra, but the push key IM_OFFLINE_PUSH_KEY and a chat id are
        // absent.
        val link = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("daoke://page?business_type=chat")).putExtra("from", "push")
        assertFalse(Robolectric.buildActivity(HomeActivity::class.java, link).setup().get().isFinishing)
    }

    /** A join that leaves the server's game unbound offers the game archive on the shell (BUS_SHOW_BIND_GAME_ALERT). */
    @Test
    fun unboundGameJoinOffersTheArchive() {
        // Owner "0" is not app.uid and no member row is added, so the user joins as a newcomer.
        val id = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to "0", "game_name" to "Raid"))["id"] as String
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val join = JoinServerDialogFragment(SearchCircleBean(id, "Raiders", "", "", "", 1, 0, 0, false, InviterBean("0", "", "owner", 0), true, false))
        join.show(home.supportFragmentManager, "joinServer")
        app.until { join.view != null }
        // Tapping join is expected to lead to the gameAccountBind dialog once the join request
        // returns.
        join.requireView().findViewById<View>(R.id.tv_join_circle).performClick()
        app.until { home.supportFragmentManager.findFragmentByTag("gameAccountBind")?.view != null }

        // Its confirm is expected to start GameArchiveActivity with this server's id in
        // KEY_SERVER_ID.
        home.supportFragmentManager.findFragmentByTag("gameAccountBind")!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val archive = shadowOf(home).nextStartedActivity
        assertEquals(GameArchiveActivity::class.java.name, archive.component?.className)
        assertEquals(id, archive.getStringExtra("KEY_SERVER_ID"))
    }

    /** A video post uploaded in the background whose publish the backend refuses leaves the upload row as failed. */
    @Test
    fun refusedVideoPublishEndsFailed() {
        // Every publish request now fails with status 500, while the file upload routes answer as
        // before.
        app.backend.route("POST", "/feed/v1/activity") { throw Backend.Fail(500, "refused") }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Small temp files give the upload real paths to read.
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val cover = File.createTempFile("clip", ".jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        val post = UploadVideoDynamicBean().apply {
            serverId = "1"
            titleStr = "clip"
            formatImageName = "clip"
            // The video entry has mediaType 2 and comes first, the cover second; the last assert
            // reads the first entry's status.
            mUploadImgBeanList = arrayListOf(UploadImgBean(video.name, video.path, "", 1).apply { mediaType = 2; formatImageName = "clip_video" },
                UploadImgBean(cover.name, cover.path, "", 1).apply { formatImageName = "clip_cover" })
        }
        // Posting the bean on this key hands it to the shell's upload handling.
        LiveEventBus.get<UploadVideoDynamicBean>("BUS_UPLOAD_VIDEO_DYNAMIC").post(post)
        app.until { home.upLoadErrorVideoList.isNotEmpty() }

        assertEquals(listOf(post), home.upLoadErrorVideoList)
        assertTrue(home.upLoadVideoList.isEmpty())
        // This status records that the file uploads finished and only the publish failed.
        assertEquals(UploadStatus.UPLOAD_SUCCESS_BUT_PUBLISH_FAIL.getStatus(), post.mUploadImgBeanList[0].uploadStatus)
    }

    /** On the launcher's shell: the settings' mode switch restarts the app from its welcome screen, still signed in. */
    @Test
    fun modeSwitchRestartsTheShell() {
        // Sets the stored app mode before the shell starts; the tap on rb_dracula is then expected
        // to finish the shell.
        CacheUtil.setAppMode(1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Robolectric.buildActivity(ModeSwitchActivity::class.java).setup().get().findViewById<View>(R.id.rb_dracula).performClick()
        app.until { home.isFinishing }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The restart keeps the login: the token is still cached.
        assertTrue(CacheUtil.getToken().isNotEmpty())
    }
}
