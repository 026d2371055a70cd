/*
 * Tests the circle tab's server list and the swipe back to it inside HomeActivity. The first test
 * seeds two servers and reorders them by driving the adapter's drag callbacks. It then waits for
 * sort values to be saved and starts a second HomeActivity to check that the saved order loads.
 * The second test opens a channel through ChannelFixture, swipes right over two different areas,
 * and taps the channel name between passes.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.swipeAsUser
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture
import com.galrodex.zaldador.widget.panels.OverlappingPanelsLayout
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The circle tab lists the user's servers; one dragged to the top stays there the next time the tab opens. */
@RunWith(RobolectricTestRunner::class)
class LeftListFragmentTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Same two-level flatten as the other panel tests: the children of the top fragments and their
     * children.
     */
    private fun HomeActivity.fragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }

    @Test
    fun draggedServerKeepsItsPlace() {
        // Both servers are owned and joined by the test user, and "first" is inserted before
        // "second", which is the order listed before any drag.
        for (name in listOf("first", "second")) {
            val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to name, "owner" to app.uid, "avatar" to "", "background" to ""))
            app.backend.store.table(Store.MEMBERS).insert(linkedMapOf("server_id" to server["id"]!!, "uid" to app.uid, "nickname" to ""))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.until { home.fragments().any { it is CircleContentFragment && it.circleInfo != null } }
        val list = home.findViewById<RecyclerView>(R.id.rv_server_list)
        val adapter = list.adapter as LeftListFragment.ServerAdapter
        assertEquals(listOf("first", "second"), adapter.data.map { it.name })

        app.until { list.findViewHolderForAdapterPosition(1) != null }
        val moved = list.findViewHolderForAdapterPosition(1)!!
        // Calls the draggable module's start, moving and end callbacks directly, as a drag from
        // position 1 onto position 0 would fire them.
        adapter.draggableModule.onItemDragStart(moved)
        adapter.draggableModule.onItemDragMoving(moved, list.findViewHolderForAdapterPosition(0)!!)
        adapter.draggableModule.onItemDragEnd(moved)
        // Waits until every membership row carries a saved sort value, so the new order is stored
        // before reloading.
        app.until { app.backend.store.table(Store.MEMBERS).all().all { it["sort"] != null } }
        // A new HomeActivity loads the list afresh from the backend instead of reusing the first
        // adapter.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until the reloaded list holds both servers before its order is read.
        app.until { again.fragments().any { it is LeftListFragment && (it.view?.findViewById<RecyclerView>(R.id.rv_server_list)?.adapter?.itemCount ?: 0) == 2 } }

        val reloaded = again.fragments().first { it is LeftListFragment }.requireView().findViewById<RecyclerView>(R.id.rv_server_list)
        assertEquals(listOf("second", "first"), (reloaded.adapter as LeftListFragment.ServerAdapter).data.map { it.name })
    }

    /** With a channel open, a swipe to the right over its messages, or over its title bar, brings the server list back. */
    @Test
    fun swipeFromOpenChannelShowsServerList() {
        // The channel id is unique to this test, so its IM group does not overlap with another
        // test's.
        val home = ChannelFixture(app, "g28").openChannel()
        val panels = home.findViewById<OverlappingPanelsLayout>(R.id.overlapping_panels)
        val servers = home.findViewById<RecyclerView>(R.id.rv_server_list)
        // Two passes: first a swipe over the message list, then over the title bar.
        for (overTitle in listOf(false, true)) {
            // Each pass starts from the channel in the center panel with the server list hidden.
            app.until { panels.selectedPanel == OverlappingPanelsLayout.Panel.CENTER && !servers.isShown }
            // 200f is the swipe's rightward distance in pixels.
            swipeAsUser(if (overTitle) home.findViewById<View>(R.id.tv_group_title) else home.findViewById<ChatView>(R.id.chat_layout).messageLayout, 200f)
            app.until { servers.isShown }
            assertTrue(servers.isShown)
            // Tapping the channel name returns to the channel, so the next pass starts from the
            // center panel again.
            tapAsUser(home.findViewById(R.id.tv_channel_name))
        }
    }
}
