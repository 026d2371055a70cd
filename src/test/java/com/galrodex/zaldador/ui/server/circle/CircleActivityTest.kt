/*
 * Starts CircleActivity through its static start with a CircleV3 parsed from JSON and, optionally,
 * a channel id, then builds the activity from the recorded intent. The first test seeds two
 * channels and three posts. It expects the page to open on Guides and list only its posts newest
 * first. It also expects one red_dots row for the server, and a tap on a card should start an
 * activity carrying KEY_DYNAMIC_ID. The second test opens the all-channels sheet over six
 * channels, recreates the activity and expects the sheet gone.
 */
package com.galrodex.zaldador.ui.server.circle

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.model.bean.CircleV3
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.zaldador.ui.mine.circle.MyDynamicAdapter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A server's circle opens on the chosen circle channel, lists its posts newest first, and a tap on a post's card opens it. */
@RunWith(RobolectricTestRunner::class)
class CircleActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun channelPostsAreListedAndOpen() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Guild", "owner" to app.uid))
        val sid = server["id"] as String
        val channels = store.table("circle_channels")
        // Each channel's circle_channel_id is set to its own id after insert, and order_val 0 and
        // 1 fix Guides before Chat.
        val (guides, chat) = listOf("Guides", "Chat").mapIndexed { i, name ->
            channels.insert(linkedMapOf<String, Any>("server_id" to sid, "name" to name, "order_val" to i, "show_mode" to 1, "is_release" to 1))
                .also { it["circle_channel_id"] = it["id"]!! }["id"] as String
        }
        val posts = store.table(Store.POSTS)
        // With created_at 1, 2 and 3, Loot is newer than Boss, so the expected order is second
        // then first. Hello is on Chat and must not appear.
        val first = posts.insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to sid, "channel_id" to guides, "title" to "Boss", "created_at" to 1L))
        posts.insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to sid, "channel_id" to chat, "title" to "Hello", "created_at" to 2L))
        val second = posts.insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to sid, "channel_id" to guides, "title" to "Loot", "created_at" to 3L))

        val circle = Gson().fromJson("""{"id":"$sid","name":"Guild","activity_circle_name":"Posts"}""", CircleV3::class.java)
        // The shared channel list outlives a test whose circle page was never closed.
        CircleChannelManager.channelInfo.value = null
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CircleActivity.start(home, circle, guides)
        val activity = Robolectric.buildActivity(CircleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Two stored channels give three entries, so the list holds one extra entry at index 0.
        // That is why Guides is item 1 and the test looks for the page tagged "f1".
        app.until { activity.channels.size == 3 && activity.supportFragmentManager.findFragmentByTag("f1")?.view != null }

        // Item 1 being selected shows that the channel id passed to start chose the page, not the
        // leading entry.
        assertEquals(1, activity.binding.viewPager.currentItem)
        val list = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.vrv_dynamic)
        val adapter = list.adapter as MyDynamicAdapter
        app.until { adapter.data.size == 2 }
        assertEquals(listOf(second["id"], first["id"]), adapter.data.map { it.id })
        // single() requires exactly one red_dots row, and it must carry this server's id.
        assertEquals(sid, store.table("red_dots").all().single()["server_id"])

        app.until { list.findViewHolderForAdapterPosition(1) != null }
        // Position 1 opens the first data item, Loot, so the adapter puts one row before its data.
        tapAsUser(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(second["id"], shadowOf(activity).nextStartedActivity.getStringExtra("KEY_DYNAMIC_ID"))
    }

    /** The all-channels sheet of a circle with many channels closes, without a crash, when the screen rotates. */
    @Test
    fun channelSheetClosesOnRotation() {
        val sid = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Guild", "owner" to app.uid))["id"] as String
        val channels = app.backend.store.table("circle_channels")
        // Six channels plus the extra leading entry make the 7 awaited below, and first() keeps
        // C1's id to open on.
        val first = (1..6).map { i ->
            channels.insert(linkedMapOf<String, Any>("server_id" to sid, "name" to "C$i", "order_val" to i, "show_mode" to 1, "is_release" to 1))
                .also { it["circle_channel_id"] = it["id"]!! }["id"] as String
        }.first()
        CircleChannelManager.channelInfo.value = null
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CircleActivity.start(home, Gson().fromJson("""{"id":"$sid","activity_circle_name":"Posts"}""", CircleV3::class.java), first)
        val controller = Robolectric.buildActivity(CircleActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        app.until { controller.get().channels.size == 7 }
        tapAsUser(controller.get().findViewById(R.id.iv_more_circle))
        // The more icon's sheet is added under the tag "allCircleChannel", and the test waits for
        // its view before rotating.
        app.until { controller.get().supportFragmentManager.findFragmentByTag("allCircleChannel")?.view != null }

        // recreate replaces the activity, so every check afterwards reads controller.get() again
        // instead of a stored instance.
        controller.recreate()
        app.until { controller.get().supportFragmentManager.findFragmentByTag("allCircleChannel") == null }
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("allCircleChannel"))
    }
}
