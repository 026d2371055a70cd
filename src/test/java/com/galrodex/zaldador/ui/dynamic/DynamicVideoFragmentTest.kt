/*
 * Both tests share openVideoPost. It seeds a circle and one post with a video URL, adds
 * PlazaCircleDynamicFragment, waits for the first list row and clicks it. It can also remove the
 * post from the store after the row appears but before the click. The click leads to a
 * DynamicVideoFragment, and the DynamicVideoContentFragment that content() looks up lives in that
 * fragment's child manager. commentOnAVideoPost goes through the comment dialog, which is added to
 * the content page's own child manager, and checks both the stored comment row and the shown
 * count. The second test checks that the content still shows once its post is gone from the store.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.discover.PlazaCircleDynamicFragment
import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * On a video post: a tap on it in a post list opens its video page, which shows the post
 * and sends a comment on it; a post deleted after it was listed still shows from its list item.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicVideoFragmentTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Returns the activity and the post's id. The store removal happens only after the row exists,
     * so the list already holds the post's data when the row is clicked.
     */
    private fun openVideoPost(deleteBeforeTap: Boolean): Pair<FragmentActivity, String> {
        val store = app.backend.store
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        val post = store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to serverId,
            "title" to "Boss run", "content" to "Dodge left", "video" to "https://cdn.test/boss.mp4", "media_type" to 2))["id"] as String
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PlazaCircleDynamicFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_dynamic_list)
        app.until { list.findViewHolderForAdapterPosition(0) != null }
        if (deleteBeforeTap) store.table(Store.POSTS).remove(post)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return activity to post
    }

    /**
     * Returns null until both the video fragment and its content child exist. This lets the until
     * conditions poll it without throwing.
     */
    private fun content(activity: FragmentActivity): DynamicVideoContentFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DynamicVideoFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<DynamicVideoContentFragment>()?.firstOrNull()

    @Test
    fun commentOnAVideoPost() {
        val (activity, post) = openVideoPost(deleteBeforeTap = false)
        app.until { content(activity)?.view?.findViewById<TextView>(R.id.tv_dynamic_content)?.text?.toString() == "Dodge left" }
        val page = content(activity)!!
        assertEquals("Dodge left", page.mDatabind.dynamicContentText.text.toString())

        val video = activity.supportFragmentManager.fragments.filterIsInstance<DynamicVideoFragment>().single()
        video.mDatabind.commentInputText.performClick()
        // The dialog is looked up by tag on the content page's child manager, not on the video
        // fragment whose input was clicked.
        app.until { page.childFragmentManager.findFragmentByTag("DynamicVideoContentCommentDialogFragment")?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag("DynamicVideoContentCommentDialogFragment")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_comment).setText("Nice dodge")
        dialog.findViewById<TextView>(R.id.tv_send).performClick()
        app.until { page.mDatabind.commentCountText.text.toString() == "1条评论" }

        val comment = app.backend.store.table(Store.COMMENTS).all().single()
        // The comment row keys the post under topic_id, so the post's id is compared there, next
        // to the typed text and the test user's uid.
        assertEquals(listOf(post, "Nice dodge", app.uid), listOf(comment["topic_id"], comment["content"], comment["uid"]))
        assertEquals("1条评论", page.mDatabind.commentCountText.text.toString())
    }

    @Test
    fun aPostDeletedAfterListingShowsFromItsListItem() {
        val (activity, _) = openVideoPost(deleteBeforeTap = true)
        app.until { content(activity)?.view?.findViewById<TextView>(R.id.tv_dynamic_content)?.text?.toString() == "Dodge left" }

        val page = content(activity)!!
        assertEquals("Dodge left", page.mDatabind.dynamicContentText.text.toString())
    }
}
