/*
 * Drives the visibility flow across three activities: the channel settings page launches
 * WhoCanSeeActivity, which launches AddIdentityGroupActivity, and each is built by Robolectric
 * from the intent its predecessor started. The seeded channel starts at view mode 1. After the
 * test picks "some can see", adds the single seeded group and presses back, it expects mode 2 and
 * a groups list holding that group's id. The asserts read the map returned by insert, so they pass
 * only if the store updates that same map.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.databinding.ActivityChannelSettingBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From a channel's settings the owner lets only one identity group see the channel: "some
 * can see" by its radio button, the group added from the picker, and leaving the screen saves the mode.
 */
@RunWith(RobolectricTestRunner::class)
class WhoCanSeeActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun oneGroupCanSee() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        val channel = store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to "staff", "type" to 1, "view_mode" to 1))
        val group = store.table(Store.IDENTITY_GROUPS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!,
            "name" to "Helpers", "colour" to "#FF3366", "privilege" to "1111111111111111111111111", "order" to 5))
        // Gives the row a group_id equal to its id; the final assert compares the channel's groups
        // with id, so both keys must agree.
        group["group_id"] = group["id"]!!
        val settings = Robolectric.buildActivity(ChannelSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChannelSettingActivity::class.java)
                .putExtra("KEY_SERVER_ID", server["id"] as String).putExtra("KEY_CHANNEL_ID", channel["id"] as String)).setup().get()
        // Waits until the name is bound, which means the channel has loaded, before clicking the
        // generated binding's view that opens the visibility screen.
        app.until { settings.findViewById<TextView>(R.id.tv_channel_name).text.toString() == "staff" }
        (settings.mDatabind as ActivityChannelSettingBindingImpl).mboundView5.performClick()

        val activity = Robolectric.buildActivity(WhoCanSeeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Selects "some can see" first, then opens the picker from the add row; the picker is
        // built from the intent that this second tap started.
        tapAsUser(activity.findViewById(R.id.rb_some_can_see))
        tapAsUser(activity.mDatabind.llAddLayout)
        val add = Robolectric.buildActivity(AddIdentityGroupActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val groups = add.findViewById<RecyclerView>(R.id.rv_identity_group_list)
        // Exactly one group exists for the server, so the picker's list settles at one child.
        app.until { groups.childCount == 1 }
        groups.getChildAt(0).performClick()
        // Checks that the confirm button is actually shown with a laid-out width, not merely
        // present, before clicking it.
        assertTrue(add.binding.tvConfirm.run { isShown && width > 0 })
        add.binding.tvConfirm.performClick()
        // Confirming finishes the picker, and the chosen list on the visibility screen then shows
        // that one group.
        app.until { add.isFinishing }

        val chosen = activity.findViewById<RecyclerView>(R.id.rv_group_identity)
        app.until { chosen.childCount == 1 }
        // Pressing back is what saves the mode, so the asserts run only once the activity is
        // finishing.
        activity.onBackPressed()
        app.until { activity.isFinishing }
        assertEquals(2, channel["view_mode"])
        assertEquals(listOf(group["id"]), channel["groups"])
    }
}
