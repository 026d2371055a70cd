/*
 * Opens EditChannelNameActivity with a channel id and its current name, types a new name and taps
 * the title action. The activity must finish, the stored channel row must carry the new name, and
 * the result code must be RESULT_TO_CHANNEL_NAME.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A channel is renamed; the backend keeps the name and the settings screen gets it back. */
@RunWith(RobolectricTestRunner::class)
class EditChannelNameActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun channelIsRenamed() {
        // The channel needs only a name for this screen. The row map returned by insert is changed
        // in place when the backend renames the channel.
        val channel = app.backend.store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("name" to "lobby"))
        val intent = Intent(RuntimeEnvironment.getApplication(), EditChannelNameActivity::class.java)
            .putExtra(EditChannelNameActivity.KEY_CHANNEL_ID, channel["id"] as String)
            .putExtra(EditChannelNameActivity.KEY_CHANNEL_NAME, "lobby")
        val activity = Robolectric.buildActivity(EditChannelNameActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.et_group_chat_name).setText("hall")
        activity.findViewById<TextView>(R.id.tv_title_operate).performClick()
        // The test waits for the activity to finish before checking, since the save reaches the
        // store only after idling.
        app.until { activity.isFinishing }

        assertEquals("hall", channel["name"])
        assertEquals(EditChannelNameActivity.RESULT_TO_CHANNEL_NAME, shadowOf(activity).resultCode)
    }
}
