/*
 * Seeds a circle, a topic in it and two posts, and only one of the posts lists the topic's id in
 * topic_ids. It then opens the topic page through DynamicTopicFragment.start on a bare
 * FragmentActivity. The test waits for both the count text and the post list to have content,
 * because either can fill in first. It then checks the name with its leading "#", the count line,
 * and that the list holds only the tagged post's title.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.adapter.DynamicListAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A topic's page shows the topic with its counts over the posts that name it, and only those. */
@RunWith(RobolectricTestRunner::class)
class DynamicTopicFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun openATopic() {
        val store = app.backend.store
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        val topicId = store.table("topics").insert(linkedMapOf<String, Any>("server_id" to serverId, "topic" to "Speedruns", "desc" to "Fastest clears"))["id"] as String
        // Only this post's topic_ids names the topic. The next post has no topic_ids, so a page
        // that listed every post of the circle would show two titles and fail the last assertion.
        store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to serverId, "title" to "Any% in 12 min", "topic_ids" to listOf(topicId)))
        store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to serverId, "title" to "Off topic"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DynamicTopicFragment.start(activity, topicId)
        app.until { activity.findViewById<TextView>(R.id.tv_topic_count)?.text?.isNotEmpty() == true &&
            (activity.findViewById<RecyclerView>(R.id.rlvDynamic)?.adapter?.itemCount ?: 0) > 0 }

        assertEquals("#Speedruns", activity.findViewById<TextView>(R.id.tv_topic_name).text.toString())
        // One tagged post, written by one distinct uid, gives a count of 1 on both sides of the
        // separator.
        assertEquals("1条动态 · 1人参与", activity.findViewById<TextView>(R.id.tv_topic_count).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.rlvDynamic)
        assertEquals(listOf("Any% in 12 min"), (list.adapter as DynamicListAdapter).data.map { it.title })
    }
}
