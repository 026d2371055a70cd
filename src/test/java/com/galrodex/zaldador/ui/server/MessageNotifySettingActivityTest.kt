/*
 * Seeds a server owned by another uid, with the test user as a member, one category and one
 * channel. It then opens HomeActivity and waits for the loaded CircleContentFragment. Tapping the
 * channel name shows a dialog whose notify entry starts MessageNotifySettingActivity. In that
 * screen the first channel row changes from all messages to only @ mentions through
 * ChannelMessageNotifySettingDialogFragment.
 */
package com.galrodex.zaldador.ui.server

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.CircleContentFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the server's "more" menu a member opens its notify settings and makes one channel
 * notify only on @ mentions; the backend keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNotifySettingActivityTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Returns every descendant fragment depth-first, each fragment before its own children.
     */
    private fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

    @Test
    fun channelNotifiesOnlyMentions() {
        val store = app.backend.store
        // The owner is a different uid, so the user takes part in the server as a plain member.
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to "10999", "avatar" to "", "background" to ""))
        val member = store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "uid" to app.uid, "nickname" to ""))
        val category = store.table(Store.CATEGORIES).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to "Talk"))
        val channel = store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "category_id" to category["id"]!!, "name" to "lobby", "type" to 1))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun content() = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }
            .firstOrNull { it is CircleContentFragment && it.circleInfo != null } as CircleContentFragment?
        app.until { content() != null }
        // The click shows the menu as the latest dialog, and its notify entry is tapped at once.
        content()!!.mDatabind.channelName.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_notify_setting).performClick()

        // The settings screen is built from the intent that home tried to start.
        val activity = Robolectric.buildActivity(MessageNotifySettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rv_notify_setting)
        // The row is the first channel of the first category, reached through the nested channel
        // list. It is null until both lists have children.
        fun row() = categories.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_channel_list)?.getChildAt(0)
        app.until { row() != null }
        assertEquals(activity.getString(R.string.notify_all_messages), row()!!.findViewById<TextView>(R.id.tv_notify).text.toString())

        row()!!.performClick()
        app.until { (activity.supportFragmentManager.findFragmentByTag("ChannelMessageNotifySettingDialogFragment") as? DialogFragment)?.view != null }
        (activity.supportFragmentManager.findFragmentByTag("ChannelMessageNotifySettingDialogFragment") as DialogFragment).requireView()
            .findViewById<TextView>(R.id.tv_at).performClick()

        // Waits for the row text to change before reading the member row from the store.
        app.until { row()?.findViewById<TextView>(R.id.tv_notify)?.text.toString() == activity.getString(R.string.notify_only_at) }
        // The member row keeps a setting per channel under msg_tip_ followed by the channel id.
        // The value expected for mention-only is 2.
        assertEquals(2, member["msg_tip_" + channel["id"]])
        assertEquals(activity.getString(R.string.notify_only_at), row()!!.findViewById<TextView>(R.id.tv_notify).text.toString())
    }
}
