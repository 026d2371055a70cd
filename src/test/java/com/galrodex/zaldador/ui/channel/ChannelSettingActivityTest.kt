/*
 * Seeds a server owned by the rule's user with one category and one channel whose top_hours is 48.
 * The test then walks the screens as a user would: server settings, then the channel manager, then
 * channel settings. Each next activity is built from the intent the previous one started, because
 * Robolectric only records a start. The rename goes through the name sheet dialog. The test waits
 * until the title shows the new name, then checks that the stored channel row changed too.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ActivityChannelSettingBindingImpl
import com.galrodex.zaldador.ui.server.ServerSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A channel row of the channel manager (from the server settings) opens its settings, where the owner renames the
 * channel in the name sheet; the backend keeps the name and the screen shows it, and how long the channel stays on top.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelSettingActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun channelIsRenamed() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        val category = store.table(Store.CATEGORIES).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to "Talk"))
        // top_hours is stored as the string "48". The settings screen must show it as the duration
        // text asserted below.
        val channel = store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "category_id" to category["id"]!!, "name" to "lobby", "type" to 1, "top_hours" to "48"))
        val settings = Robolectric.buildActivity(ServerSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServerSettingActivity::class.java)
                .putExtra("KEY_SERVER_ID", server["id"] as String).putExtra("KEY_SERVER_NAME", "Raiders")).setup().get()
        settings.mDatabind.tvProhibitionManage.performClick()
        val manager = Robolectric.buildActivity(ManageChannelActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = manager.findViewById<RecyclerView>(R.id.rv_channel)
        // The two rows are the category header and its single channel, so the channel's more
        // button sits on the second row.
        app.until { list.childCount == 2 }
        list.getChildAt(1).findViewById<android.view.View>(R.id.iv_more).performClick()

        val activity = Robolectric.buildActivity(ChannelSettingActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_channel_name)
        app.until { name.text.toString() == "lobby" }
        assertEquals("48小时", activity.findViewById<TextView>(R.id.txtDisplayDurationValue).text.toString())
        (activity.mDatabind as ActivityChannelSettingBindingImpl).mboundView1.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.et_channel_name).setText("hall")
        sheet.findViewById<TextView>(R.id.tv_sure).performClick()

        app.until { name.text.toString() == "hall" }
        // The map returned by insert is the stored row itself, so the rename made through the
        // backend shows up in it directly.
        assertEquals("hall", channel["name"])
        assertEquals("hall", name.text.toString())
    }
}
