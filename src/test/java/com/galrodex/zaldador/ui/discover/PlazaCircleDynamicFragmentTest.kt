/*
 * Seeds two servers with one post each, hosts PlazaCircleDynamicFragment in a bare activity, and
 * reads the list's DynamicListAdapter data. The later insert, Fresh snow, must come first even
 * though it belongs to another server. Tapping row 0 must start DynamicDetailActivity with that
 * post's id under KEY_DYNAMIC_ID.
 */
package com.galrodex.zaldador.ui.discover

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.ui.server.adapter.DynamicListAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plaza lists the posts of every server, newest first, and a tap opens the post. */
@RunWith(RobolectricTestRunner::class)
class PlazaCircleDynamicFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun browseThePlaza() {
        val store = app.backend.store
        val first = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        val second = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Frost Peak", "owner" to app.uid))["id"] as String
        store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to first, "title" to "Old news"))
        // Inserted after Old news, in a different server, so the expected order crosses servers.
        val newest = store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to second, "title" to "Fresh snow"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PlazaCircleDynamicFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_dynamic_list)
        // Waiting for position 1 ensures that both rows are bound before the data is read.
        app.until { list.findViewHolderForAdapterPosition(1) != null }

        assertEquals(listOf("Fresh snow", "Old news"), (list.adapter as DynamicListAdapter).data.map { it.title })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The started intent is only inspected, never launched.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DynamicDetailActivity::class.java.name, opened.component?.className)
        assertEquals(newest["id"], opened.getStringExtra("KEY_DYNAMIC_ID"))
    }
}
