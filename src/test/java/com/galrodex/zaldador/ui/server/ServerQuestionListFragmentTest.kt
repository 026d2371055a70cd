/*
 * Hosts ServerHomeFragment in a bare FragmentActivity over a seeded store and checks its question
 * feed. The first test adds a decoy post on another circle and expects only this server's question
 * to reach the adapter. Tapping ask on that question should write exactly one "asks" row linking
 * the user to the post and raise the row's counter to "1". The second test keeps the user object
 * from the loaded post and fires two LiveEventBus keys at it. A frame update must leave badge_icon
 * unchanged, while a badge update must replace it.
 */
package com.galrodex.zaldador.ui.server

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.server.adapter.DynamicListAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The server home's feed lists the server's questions, and "I want to know too" on one is kept and counted. */
@RunWith(RobolectricTestRunner::class)
class ServerQuestionListFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun askTheSameQuestion() {
        val store = app.backend.store
        val author = store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "asker"))
        // The id is cast to String because it is passed both as the posts' server_id and to
        // newInstance.
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to author["id"]!!))["id"] as String
        val other = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Elsewhere", "owner" to author["id"]!!))["id"] as String
        // This decoy sits on "Elsewhere" with the same author and publish_type, so only the server
        // filter can keep it out of the feed.
        store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to author["id"]!!, "server_id" to other, "title" to "Not here", "publish_type" to 2))
        val question = store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to author["id"]!!, "server_id" to serverId,
            "title" to "Where is the boss?", "publish_type" to 2))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ServerHomeFragment.newInstance(serverId)).commitNow()
        // position 0 is the header with the server's modules and the sort bar
        app.until { activity.findViewById<RecyclerView>(R.id.rlvDynamic)?.findViewHolderForAdapterPosition(1) != null }
        val list = activity.findViewById<RecyclerView>(R.id.rlvDynamic)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Where is the boss?", row.findViewById<TextView>(R.id.tv_title).text.toString().trim())
        // This checks the adapter's whole data set, not just the bound row, which shows the decoy
        // was never loaded rather than merely scrolled off.
        assertEquals(listOf("Where is the boss?"), (list.adapter as DynamicListAdapter).data.map { it.title })

        row.findViewById<TextView>(R.id.txt_dynamic_ask).performClick()
        // The table is named by string here. The wait is needed because the click writes the row
        // asynchronously.
        app.until { store.table("asks").all().isNotEmpty() }

        // single() fails on zero or several rows, so a duplicate ask write would also fail the
        // test.
        assertEquals(listOf(app.uid, question["id"]), store.table("asks").all().single().let { listOf(it["uid"], it["object_id"]) })
        // The counter is read from the same row view, so it shows the in-place update after one
        // ask.
        assertEquals("1", row.findViewById<TextView>(R.id.txt_dynamic_ask).text.toString())
    }

    /** The user's new avatar frame leaves the badge on their posts; a new badge replaces it. */
    @Test
    fun frameChangeKeepsTheBadge() {
        val store = app.backend.store
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to serverId, "title" to "Mine", "publish_type" to 2))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ServerHomeFragment.newInstance(serverId)).commitNow()
        // The test waits on adapter data, not a view holder, because only the post's user object
        // is used.
        app.until { (activity.findViewById<RecyclerView>(R.id.rlvDynamic)?.adapter as DynamicListAdapter?)?.data?.isNotEmpty() == true }
        // The test holds this exact user instance, so the later checks prove the bus events change
        // the object in place.
        val user = (activity.findViewById<RecyclerView>(R.id.rlvDynamic).adapter as DynamicListAdapter).data.single().user!!
        val badge = user.badge_icon

        LiveEventBus.get<String>("BUS_KEY_UPDATE_AVATAR_FRAME_ICON").post("frame.png")
        // The check runs straight after post with no wait.
        assertEquals(badge, user.badge_icon)
        LiveEventBus.get<String>("BUS_KEY_UPDATE_BADGE").post("badge.png")
        assertEquals("badge.png", user.badge_icon)
    }
}
