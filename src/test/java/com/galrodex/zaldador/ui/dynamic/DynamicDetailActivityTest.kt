/*
 * Opens DynamicDetailActivity for seeded posts the way the app's lists do, through
 * DynamicDetailActivity.start from a plain host activity, and checks each user action against the
 * backend store's tables. Each test seeds users, posts and comments directly and waits with
 * app.until for the screen to load. It then acts through bindings, dialogs or fragments found by
 * tag, and asserts on LIKES, FAVORITES, COMMENTS or the started intent. open builds the detail
 * activity from the intent that start produced, scrollToAndTap brings a view on screen before
 * tapping it, and labelled finds a shown TextView by its text.
 */
package com.galrodex.zaldador.ui.dynamic

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.server.CircleReportReasonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A post opens with its author; liking, keeping and sharing it reach the backend; its topic opens the topic's page;
 * another user's post is reported from its more menu. A comment is sent; a comment shows under the post and a long
 * press on it deletes it; a tap on it answers it, its praise likes it and its avatar opens its author's card.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicDetailActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun readAndLikeAPost() {
        val author = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "writer"))
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>(
            "uid" to author["id"]!!, "title" to "Boss guide", "content" to "Dodge left", "created_at" to 0L))
        // open does not wait, so the nickname poll below is what signals that the post and its
        // author have loaded.
        val activity = open(post["id"] as String)
        val nickname = activity.findViewById<TextView>(R.id.tv_nickname)
        app.until { nickname.text.toString() == "writer" }

        val likes = activity.findViewById<TextView>(R.id.tv_praise)
        activity.binding.tvLike.performClick()
        // One tap on like should raise the praise count to 1.
        app.until { likes.text.toString() == "1" }

        assertEquals("writer", nickname.text.toString())
        val like = app.backend.store.table(Store.LIKES).all().single()
        // A post like is stored with object_type "1" as a string; comment likes further down use
        // "2".
        assertEquals(listOf(app.uid, post["id"], "1"), listOf(like["uid"], like["object_id"], like["object_type"]))
        assertEquals("1", likes.text.toString())

        activity.binding.tvCollect.performClick()
        app.until { app.backend.store.table(Store.FAVORITES).all().isNotEmpty() }
        // The favorite row names the post in activity_id.
        assertEquals(post["id"], app.backend.store.table(Store.FAVORITES).all().single()["activity_id"])

        activity.binding.tvShare.performClick()
        // Share shows a fragment tagged share rather than starting an activity.
        app.until { activity.supportFragmentManager.findFragmentByTag("share") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("share"))
    }

    @Test
    fun commentIsSent() {
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "content" to "Dodge left", "created_at" to 0L))
        val activity = open(post["id"] as String)
        // activityData becomes non-null once the post's detail has loaded, and the actions below
        // need it.
        app.until { activity.activityData != null }

        activity.binding.tvMoreComments.performClick()
        // The comment dialog is a fragment tagged DynamicCommentDialogFragment, and its view is
        // awaited before its fields are filled.
        app.until { activity.supportFragmentManager.findFragmentByTag("DynamicCommentDialogFragment")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("DynamicCommentDialogFragment")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_comment).setText("Thanks")
        dialog.findViewById<TextView>(R.id.tv_send).performClick()
        // comment_count is a Long, so sending one comment to a post with none makes it 1L.
        app.until { activity.activityData?.comment_count == 1L }

        assertEquals("Thanks", app.backend.store.table(Store.COMMENTS).all().single()["content"])
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_comment_count).visibility)
    }

    @Test
    fun topicOpensItsPage() {
        // The topic is stored under its raw table name, and the post references it through
        // topic_ids.
        val topic = app.backend.store.table("topics").insert(linkedMapOf<String, Any>("topic" to "Speedruns", "desc" to "Fastest clears"))["id"] as String
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "title" to "Any%", "topic_ids" to listOf(topic), "created_at" to 0L))
        val activity = open(post["id"] as String)
        app.until { activity.activityData != null }

        activity.binding.tvTopic.performClick()
        // The topic page is a fragment tagged "topic" plus the topic id; the lambda re-reads its
        // title on every poll because the fragment and its view appear later.
        val name = { activity.supportFragmentManager.findFragmentByTag("topic$topic")?.view?.findViewById<TextView>(R.id.tv_topic_name)?.text?.toString() }
        // The shown title is the topic name prefixed with #.
        app.until { name() == "#Speedruns" }
        assertEquals("#Speedruns", name())
    }

    @Test
    fun aCommentShowsAndItsLongPressDeletesIt() {
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "content" to "Dodge left", "created_at" to 0L))["id"] as String
        // A top-level comment: pid and replied_id are empty, and topic_id points at the post.
        app.backend.store.table(Store.COMMENTS).insert(linkedMapOf<String, Any>("topic_id" to post, "uid" to app.uid, "content" to "Too slow",
            "pid" to "", "replied_id" to "", "created_at" to 0L))
        val activity = open(post)
        // the comment list is added once the post's detail answers
        val first = { activity.findViewById<RecyclerView>(R.id.rv_comment)?.findViewHolderForAdapterPosition(0)?.itemView }
        app.until { first() != null }

        val row = first()!!
        assertEquals("Too slow", row.findViewById<TextView>(R.id.tv_content).text.toString())
        // A long press brings up an AlertDialog, and its positive button confirms the deletion.
        row.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.until { app.backend.store.table(Store.COMMENTS).all().isEmpty() }
        assertTrue(app.backend.store.table(Store.COMMENTS).all().isEmpty())
    }

    @Test
    fun aCommentIsAnsweredLikedAndItsAuthorShown() {
        val author = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "writer"))["id"] as String
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "content" to "Dodge left", "created_at" to 0L))["id"] as String
        // This comment's picture is empty, and the check below expects its image view to stay
        // hidden.
        val comment = app.backend.store.table(Store.COMMENTS).insert(linkedMapOf<String, Any>("topic_id" to post, "uid" to author, "content" to "Too slow",
            "pid" to "", "replied_id" to "", "picture" to "", "created_at" to 0L))["id"] as String
        val activity = open(post)
        val row = { activity.findViewById<RecyclerView>(R.id.rv_comment)?.findViewHolderForAdapterPosition(0)?.itemView }
        app.until { row() != null }
        assertFalse(row()!!.findViewById<View>(R.id.siv_img).isShown)

        // Tapping the comment text opens the reply dialog, tagged
        // DynamicCommentReplyDialogFragment, in the comment fragment's child manager.
        scrollToAndTap(row()!!.findViewById(R.id.tv_content))
        val answer = activity.commentFragment!!.childFragmentManager.findFragmentByTag("DynamicCommentReplyDialogFragment") as DynamicCommentReplyDialogFragment
        answer.editInput.setText("Try right")
        tapAsUser(answer.requireView().findViewById(R.id.send_btn))
        val replies = { row()?.findViewById<RecyclerView>(R.id.rv_reply_list)?.findViewHolderForAdapterPosition(0)?.itemView }
        // Waits for the reply row under the comment and for comment_count to reach 2L: the seeded
        // comment plus the reply.
        app.until { replies() != null && activity.activityData?.comment_count == 2L }
        assertEquals("Try right", replies()!!.findViewById<TextView>(R.id.tv_content).text.toString())
        val sent = app.backend.store.table(Store.COMMENTS).all().last()
        // A reply to a top-level comment stores that comment's id both as pid and as replied_id.
        assertEquals(listOf("Try right", comment, comment), listOf(sent["content"], sent["pid"], sent["replied_id"]))

        scrollToAndTap(row()!!.findViewById(R.id.ll_praise))
        app.until { app.backend.store.table(Store.LIKES).all().isNotEmpty() }
        // Comment likes carry object_type "2" and the comment id as object_id.
        assertEquals(listOf(comment, "2"), app.backend.store.table(Store.LIKES).all().single().let { listOf(it["object_id"], it["object_type"]) })
        scrollToAndTap(row()!!.findViewById(R.id.siv_avatar))
        // The author's card is a fragment tagged PersonalInfo in the same child manager.
        assertNotNull(activity.commentFragment!!.childFragmentManager.findFragmentByTag("PersonalInfo"))
    }

    @Test
    fun anotherUsersPostIsReportedFromItsMoreMenu() {
        val author = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "writer"))
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to author["id"]!!, "content" to "Dodge left", "created_at" to 0L))["id"] as String
        val activity = open(post)
        app.until { activity.activityData != null }

        // The post's author is another user, so the more menu offers reporting; labelled finds
        // that item by its string inside the latest dialog.
        activity.binding.ivMore.performClick()
        val report = labelled(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.report_user))!!
        report.performClick()
        // Reporting starts CircleReportReasonActivity.
        assertEquals(CircleReportReasonActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A tapped picture of a post, stored as its storage key, shows enlarged. */
    @Test
    fun tappedPictureShowsEnlarged() {
        // Puts bytes into the store's objects map under a path ending in the post's picture key
        // dynamic/a.png, so that loading the picture finds data.
        app.backend.store.objects["/cos/dynamic/a.png"] = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=")
        // media_type 1 with a pictures list of storage keys rather than full addresses.
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "pictures" to listOf("dynamic/a.png"),
            "media_type" to 1, "created_at" to 0L))["id"] as String
        val activity = open(post)
        // iv_dynamic_img exists only once the post's media is bound.
        app.until { activity.findViewById<View>(R.id.iv_dynamic_img) != null }

        activity.findViewById<View>(R.id.iv_dynamic_img).performClick()
        // The enlarged viewer is a dialog whose content view's first child is a ViewPager2, and a
        // ViewPager2's first child is the RecyclerView that holds its pages.
        val pager = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
        // A page counts as shown once its ImageView has a drawable, so the wait covers the image
        // load.
        val shown = { ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView as? ImageView)?.drawable }
        app.until { shown() != null }
        assertNotNull(shown())
    }

    /** Scrolls the page until the view shows, as a user does, and taps it. */
    private fun scrollToAndTap(view: View) {
        // With immediate set to true, the view's whole bounds are requested on screen at once,
        // without animated scrolling.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        tapAsUser(view)
    }

    /** The shown view a user finds by its label. */
    private fun labelled(view: View, label: String): View? = when {
        // Hidden views and their subtrees are skipped, so only what a user could see is matched.
        !view.isShown -> null
        view is TextView && view.text.toString() == label -> view
        // Walks the children depth-first in child order and returns the first match.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { labelled(view.getChildAt(it), label) }
        else -> null
    }

    /** Opens the post as the app's lists do, through DynamicDetailActivity.start. */
    private fun open(id: String): DynamicDetailActivity {
        // A plain Activity serves as the launcher so that start's intent can be captured from its
        // shadow.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        DynamicDetailActivity.start(home, id)
        // Building from the captured intent gives the detail activity the same extras that start
        // put in it.
        return Robolectric.buildActivity(DynamicDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }
}
