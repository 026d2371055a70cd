/*
 * Hosts WikiDynamicListFragment in a bare FragmentActivity over seeded "wiki_items" rows. The
 * search test sets the keyword "Dragon" before adding the fragment. It expects only the matching
 * title to load, and a tap on that card must start WebActivity with the item's link as
 * KEY_WEB_URL. The paging test seeds 40 items and loads a first page of 20. It keeps scrolling
 * until load-more reports End and expects all 40 titles once each, in insert order.
 */
package com.galrodex.zaldador.ui.server.dynamic

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.adapter.WikiListAdapter
import com.galrodex.zaldador.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A keyword finds the server's wiki items that name it, and a tap opens the item's page. */
@RunWith(RobolectricTestRunner::class)
class WikiDynamicListFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun searchTheWiki() {
        val store = app.backend.store
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        store.table("wiki_items").insert(linkedMapOf<String, Any>("server_id" to serverId, "title" to "Fire Dragon",
            "block_name" to "Bosses", "link" to "https://wiki.example/fire-dragon"))
        store.table("wiki_items").insert(linkedMapOf<String, Any>("server_id" to serverId, "title" to "Healing herbs",
            "block_name" to "Items", "link" to "https://wiki.example/herbs"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // setKeyword is called before the commit, so the fragment's first load already uses it.
        val fragment = WikiDynamicListFragment.newInstance(serverId).apply { setKeyword("Dragon") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.dynamic_recycler_view)
        // position 0 is the blank header above the first card
        app.until { list.findViewHolderForAdapterPosition(1) != null }

        // This checks adapter data, not just bound rows, so "Healing herbs" was never loaded.
        assertEquals(listOf("Fire Dragon"), (list.adapter as WikiListAdapter).data.map { it.title })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
        assertEquals("https://wiki.example/fire-dragon", opened.getStringExtra("KEY_WEB_URL"))
    }

    /** A last page that is full ends paging by its blank cursor; scrolling on adds nothing twice. */
    @Test
    fun fullLastPageEndsPaging() {
        val store = app.backend.store
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        // 40 items make exactly two full pages of 20, so the end of paging cannot be signalled by
        // a short page.
        repeat(40) { store.table("wiki_items").insert(linkedMapOf<String, Any>("server_id" to serverId, "title" to "Page $it", "link" to "")) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, WikiDynamicListFragment.newInstance(serverId)).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.dynamic_recycler_view)
        val adapter = list.adapter as WikiListAdapter
        // The first load brings exactly one page of 20.
        app.until { adapter.data.size == 20 }

        // Each poll scrolls to the last item to trigger load-more, and polling stops at End. Any
        // extra request that re-added a page would break the exact list checked below.
        app.until { list.scrollToPosition(adapter.itemCount - 1); adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals((0 until 40).map { "Page $it" }, adapter.data.map { it.title })
    }
}
