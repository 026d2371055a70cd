/*
 * Holds two tests over a store with a server, a lobby channel and a robot linked to the server
 * through server_robots. featureBecomesShortcut follows the quick instructions entry from the
 * channel settings into ChannelShortcutsActivity, then adds the robot's guide feature.
 * chatShowsShortcuts seeds the guide as an existing shortcut, opens the channel from HomeActivity,
 * and taps the shortcut to start WebActivity on its url.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.channel.ChannelSettingActivity
import com.galrodex.zaldador.ui.server.leftPanel.CircleContentFragment
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragment
import com.galrodex.zaldador.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With a robot in the server, the channel settings offer quick instructions; the owner adds
 * one of the robot's features to the channel, which keeps it and lists it as the channel's own. The
 * channel's chat shows its shortcuts in a row, where a web shortcut opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelShortcutsActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun featureBecomesShortcut() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        val channel = store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to "lobby", "type" to 1))
        // Two features, a native clock-in of type 1 and a web guide of type 2 with a url. The test
        // expects them listed in this order, so the guide is child 1 below.
        store.table("robots").insert(linkedMapOf<String, Any>("user_id" to "30001", "nickname" to "Clerk", "features" to listOf(
            mapOf("id" to "clock", "name" to "Clock in", "type" to 1, "native_attr" to 1),
            mapOf("id" to "guide", "name" to "Guide", "type" to 2, "url" to "https://example.org/guide"))))
        store.table("server_robots").insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "user_id" to "30001"))
        val settings = Robolectric.buildActivity(ChannelSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChannelSettingActivity::class.java)
                .putExtra("KEY_SERVER_ID", server["id"] as String).putExtra("KEY_CHANNEL_ID", channel["id"] as String)).setup().get()
        // Waits for the entry to be shown before clicking it. The click is expected to start the
        // intent that is picked up from settings on the next step.
        app.until { settings.mDatabind.llQuickInstructions.isShown }
        settings.mDatabind.llQuickInstructions.performClick()

        // The activity is built from the intent that settings started, so its extras come from the
        // settings screen.
        val activity = Robolectric.buildActivity(ChannelShortcutsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val features = activity.mDatabind.allInstructionsList
        app.until { features.childCount == 2 }
        features.getChildAt(1).performClick()

        val current = activity.mDatabind.currentInstructionsList
        app.until { current.isShown && current.childCount == 1 }
        // channel is the stored row, and after the add its shortcuts must hold only the guide's
        // id.
        assertEquals(listOf("guide"), channel["shortcuts"])
        assertEquals("Guide", current.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        // The guide's row in the full list now shows the added state.
        assertEquals(activity.getString(R.string.added), features.getChildAt(1).findViewById<TextView>(R.id.tv_state).text.toString())
    }

    /**
     * Collects every descendant of a fragment depth-first, each fragment before its children.
     */
    private fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

    @Test
    fun chatShowsShortcuts() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid, "avatar" to "", "background" to ""))
        store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "uid" to app.uid, "nickname" to ""))
        val category = store.table(Store.CATEGORIES).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to "Talk"))
        // The channel already lists the guide's id in shortcuts, so the chat row can show it
        // without the settings flow.
        store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "category_id" to category["id"]!!,
            "name" to "lobby", "type" to 1, "group_id" to "g_lobby", "shortcuts" to mutableListOf<Any>("guide")))
        store.table("robots").insert(linkedMapOf<String, Any>("user_id" to "30001", "nickname" to "Clerk", "features" to listOf(
            mapOf("id" to "guide", "name" to "Guide", "type" to 2, "url" to "https://example.org/guide"))))
        store.table("server_robots").insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "user_id" to "30001"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Searches the whole fragment tree under home, because the chat fragment sits several
        // levels down.
        fun fragments() = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }
        app.until { fragments().any { it is CircleContentFragment && it.circleInfo != null } }
        val content = fragments().first { it is CircleContentFragment } as CircleContentFragment
        app.until { content.mDatabind.rlvMember.getChildAt(0) != null }
        // The first row of the member list holds the channel views, and its first channel is
        // lobby, the only one seeded.
        content.mDatabind.rlvMember.getChildAt(0).findViewById<LinearLayout>(R.id.ll_channels).getChildAt(0).performClick()

        var row: RecyclerView? = null
        // Waits until a GroupChatFragment has a view and its shortcut row has a first child. The
        // row is kept in row for the checks below.
        app.until { (fragments().firstOrNull { it is GroupChatFragment && it.view != null } as? GroupChatFragment)?.mDatabind?.chatLayout?.rlvShortcuts
            ?.also { row = it }?.getChildAt(0) != null }
        assertEquals("Guide", row!!.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        row!!.getChildAt(0).performClick()
        // The tap starts WebActivity from home, carrying the guide's url in KEY_WEB_URL.
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://example.org/guide", web.getStringExtra("KEY_WEB_URL"))
    }
}
