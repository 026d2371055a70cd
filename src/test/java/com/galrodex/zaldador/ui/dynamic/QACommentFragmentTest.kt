/*
 * Seeds an author who is not the test user, their circle, one post with publish_type 2 and a
 * video, and one comment on that post with empty pid and replied_id. It then opens
 * ServerHomeFragment for that circle. The post is clicked at adapter position 1 of rlvDynamic, so
 * the test expects another row at position 0. find() walks the fragment managers depth first to
 * reach the QACommentFragment wherever it is nested. The test then replies through the tagged
 * comment dialog and likes the answer, checking both the stored rows and the adapter's data.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.ServerHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * On a question: opened from the server's question list, the video question's page lists
 * its answers in QACommentFragment; a reply to an answer is kept under it, and liking an answer
 * counts it.
 */
@RunWith(RobolectricTestRunner::class)
class QACommentFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun replyToAndLikeAnAnswer() {
        val store = app.backend.store
        val author = store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "asker"))
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to author["id"]!!))["id"] as String
        val question = store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to author["id"]!!, "server_id" to serverId,
            "title" to "Where is the boss?", "publish_type" to 2, "video" to "https://cdn.test/boss.mp4", "media_type" to 2))["id"] as String
        // A created_at of 0 and blank pid and replied_id make this a root answer. The reply sent
        // later must carry this row's id in both of those fields.
        val answer = store.table(Store.COMMENTS).insert(linkedMapOf<String, Any>("topic_id" to question, "uid" to author["id"]!!,
            "content" to "North cave", "pid" to "", "replied_id" to "", "created_at" to 0L))["id"] as String
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ServerHomeFragment.newInstance(serverId)).commitNow()
        app.until { activity.findViewById<RecyclerView>(R.id.rlvDynamic)?.findViewHolderForAdapterPosition(1) != null }
        activity.findViewById<RecyclerView>(R.id.rlvDynamic).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // This is a lambda, so it is evaluated again on each poll while the fragment or its view
        // may not exist yet. It yields null rather than throwing until the list is inflated.
        val answers = { find(activity.supportFragmentManager)?.takeIf { it.view != null }?.binding()?.commentList }
        app.until { answers()?.findViewHolderForAdapterPosition(0) != null }
        val qa = find(activity.supportFragmentManager)!!
        val row = answers()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("North cave", row.findViewById<TextView>(R.id.tv_content).text.toString())

        row.findViewById<View>(R.id.tv_content).performClick()
        app.until { qa.childFragmentManager.findFragmentByTag("DynamicCommentDialogFragment")?.view != null }
        val dialog = qa.childFragmentManager.findFragmentByTag("DynamicCommentDialogFragment")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_comment).setText("Behind the waterfall")
        dialog.findViewById<TextView>(R.id.tv_send).performClick()
        // getChilds may return null before the reply arrives, so the check is null-safe.
        app.until { qa.adapter.data[0].getChilds()?.isNotEmpty() == true }

        val reply = store.table(Store.COMMENTS).all().single { it["content"] == "Behind the waterfall" }
        assertEquals(listOf(answer, answer), listOf(reply["pid"], reply["replied_id"]))
        assertEquals("Behind the waterfall", qa.adapter.data[0].getChilds()!!.single().getContent())

        row.findViewById<View>(R.id.ll_praise).performClick()
        app.until { qa.adapter.data[0].is_like() }
        // The like is matched on the answer's id, with object_type compared as the string "2", not
        // as an Int.
        assertTrue(store.table(Store.LIKES).all().any { it["object_id"] == answer && it["object_type"] == "2" })
        assertEquals(1L, qa.adapter.data[0].getLike_count())
    }

    /**
     * Goes through each manager's fragments in order, searching each fragment's child manager
     * before moving on to the next sibling. Returns the first match, or null when none is found.
     */
    private fun find(fm: FragmentManager): QACommentFragment? {
        for (f: Fragment in fm.fragments) {
            if (f is QACommentFragment) return f
            find(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
