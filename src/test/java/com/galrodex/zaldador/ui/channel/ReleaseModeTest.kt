/*
 * Seeds a server, one identity group and a channel whose view mode is 2 and whose groups list
 * holds that group. It then opens the channel's settings page and waits until the app's
 * release-mode map holds 2 for that server. Only after that does it click member visibility, build
 * WhoCanSeeActivity from the intent the settings page started, and check that the group list shows
 * exactly one row.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A channel's settings page keeps its server's release mode, so WhoCanSeeActivity opens and lists the channel's groups. */
@RunWith(RobolectricTestRunner::class)
class ReleaseModeTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun whoCanSeeListsTheChannelsGroups() {
        val s = app.backend.store
        val serverId = s.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "s", "owner" to app.uid, "avatar" to "", "background" to ""))["id"] as String
        val group = s.table(Store.IDENTITY_GROUPS).insert(linkedMapOf<String, Any>("server_id" to serverId, "name" to "mods", "order" to 4, "uids" to arrayListOf<Any>()))
        val channelId = s.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to serverId, "name" to "lobby", "type" to 1,
            "view_mode" to 2, "groups" to arrayListOf<Any>(group["id"]!!)))["id"] as String

        val settings = Robolectric.buildActivity(ChannelSettingActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ChannelSettingActivity::class.java)
                .putExtra(ChannelSettingActivity.getServerIdKey(), serverId)
                .putExtra(ChannelSettingActivity.getChannelIdKey(), channelId)).setup().get()
        // The click below runs only after the settings page has recorded the server's mode, so the
        // visibility screen opens with the mode already known.
        app.until { GApp.getReleaseModeMap()[serverId] == 2 }
        settings.ClickHandler().onMemberVisibilityClick()

        // nextStartedActivity yields the intent that the click launched, so building from it
        // passes the same extras the app would.
        val who = Robolectric.buildActivity(WhoCanSeeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = who.findViewById<RecyclerView>(R.id.rv_group_identity)
        // The adapter fills asynchronously, so the test polls until the one seeded group is listed
        // before it asserts.
        app.until { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
    }
}
