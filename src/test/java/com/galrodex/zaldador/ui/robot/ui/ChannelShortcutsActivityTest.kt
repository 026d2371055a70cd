package com.galrodex.zaldador.ui.robot.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.channel.ChannelSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 42: with a robot in the server, the channel settings offer quick instructions; the owner adds
 * one of the robot's features to the channel, which keeps it and lists it as the channel's own.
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
        store.table("robots").insert(linkedMapOf<String, Any>("user_id" to "30001", "nickname" to "Clerk", "features" to listOf(
            mapOf("id" to "clock", "name" to "Clock in", "type" to 1, "native_attr" to 1),
            mapOf("id" to "guide", "name" to "Guide", "type" to 2, "url" to "https://example.org/guide"))))
        store.table("server_robots").insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "user_id" to "30001"))
        val settings = Robolectric.buildActivity(ChannelSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChannelSettingActivity::class.java)
                .putExtra("KEY_SERVER_ID", server["id"] as String).putExtra("KEY_CHANNEL_ID", channel["id"] as String)).setup().get()
        app.until { settings.mDatabind.llQuickInstructions.isShown }
        settings.mDatabind.llQuickInstructions.performClick()

        val activity = Robolectric.buildActivity(ChannelShortcutsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val features = activity.mDatabind.allInstructionsList
        app.until { features.childCount == 2 }
        features.getChildAt(1).performClick()

        val current = activity.mDatabind.currentInstructionsList
        app.until { current.isShown && current.childCount == 1 }
        assertEquals(listOf("guide"), channel["shortcuts"])
        assertEquals("Guide", current.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(activity.getString(R.string.added), features.getChildAt(1).findViewById<TextView>(R.id.tv_state).text.toString())
    }
}
