/*
 * Stores 16 welfare rows for a new server and attaches WelfareFragment for that server to a bare
 * FragmentActivity. It waits for a first page of 15 rows with its first row bound, then asks the
 * load-more module for the next page and checks that the sixteenth row comes after the first.
 */
package com.galrodex.zaldador.ui.official.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.official.adapter.WelfareAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A server's welfare list shows its first page as rows, and loading more brings the rest. */
@RunWith(RobolectricTestRunner::class)
class WelfareFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun welfarePagesIn() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        val id = server["id"] as String
        // Sixteen is one more than the first page of 15 awaited below, so load more must bring
        // exactly one row.
        for (i in 1..16) {
            app.backend.store.table("welfare").insert(linkedMapOf<String, Any>("server_id" to id, "title" to "gift $i", "url" to "https://example.org/$i", "url_type" to 1))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WelfareFragment.newInstance(id)
        // commitNow attaches the fragment at once, so mBinding can be read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.mBinding.recyclerView.adapter as WelfareAdapter
        // The bound view holder at position 0 is awaited too, because its title text is read next.
        app.until { adapter.data.size == 15 && fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        assertEquals("gift 1", fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_title).text.toString())

        adapter.loadMoreModule.loadMoreToLoading()
        app.until { adapter.data.size == 16 }
        assertEquals(listOf("gift 1", "gift 16"), listOf(adapter.data.first().title, adapter.data.last().title))
    }
}
