/*
 * Exercises the publish page that HomeActivity reaches from a clipboard code of the form
 * myst5@@serverId, optionally followed by @@channelId. openPublish puts the code on the clipboard
 * and cycles the activity through pause and resume until a resumed PublishDynamicFragment appears
 * anywhere in the fragment tree. The first test picks the seeded channel's topic, appends text and
 * publishes, then checks the single stored post and the success toast. The second closes a written
 * page, keeps the draft, and expects a fresh page for the same server to show that text with no
 * post stored.
 */
package com.galrodex.zaldador.ui.circle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentManager
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import com.galrodex.zaldador.widget.dialog.CommonListDlg

/** A publish code on the clipboard opens the home graph's publish page, whose post the backend keeps. */
@RunWith(RobolectricTestRunner::class)
class PublishDynamicFragmentTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Searches depth-first: a fragment is returned if it is the publish page; otherwise its child
     * fragment manager is searched, so a page nested inside a host fragment is still found.
     */
    private fun FragmentManager.publishPage(): PublishDynamicFragment? =
        fragments.firstNotNullOfOrNull { it as? PublishDynamicFragment ?: it.childFragmentManager.publishPage() }

    /** Copies the code; the shell reads the clipboard when it comes back to the front (the very first read only arms it). */
    private fun ActivityController<HomeActivity>.openPublish(code: String): PublishDynamicFragment {
        (get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", code))
        var page: PublishDynamicFragment? = null
        // At most two pause/resume cycles; the second runs only when the first found no page,
        // since the first clipboard read may only arm the check.
        repeat(2) {
            if (page == null) {
                pause().resume()
                // The also block records each candidate, so page holds the resumed fragment once
                // the wait ends; a page that is not yet resumed counts as not found.
                app.until { get().supportFragmentManager.publishPage()?.takeIf { it.isResumed }.also { page = it } != null }
            }
        }
        // page is set whenever the wait above ended with a match.
        return page!!
    }

    @Test
    fun clipboardCodeOpensThePublishPageThatPostsWithChannelAndTopic() {
        val s = app.backend.store
        val serverId = s.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "zone", "owner" to app.uid, "avatar" to "", "background" to "", "overview" to ""))["id"] as String
        s.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to serverId, "uid" to app.uid, "nickname" to ""))
        // The channel goes into circle_channels by its raw table name with is_release 1, and gets
        // a circle_channel_id equal to its id so both keys name it.
        val channel = s.table("circle_channels").insert(linkedMapOf<String, Any>("server_id" to serverId, "name" to "guides", "order_val" to 0, "is_release" to 1, "show_mode" to 1))
        channel["circle_channel_id"] = channel["id"]!!
        val topicId = s.table("topics").insert(linkedMapOf<String, Any>("server_id" to serverId, "topic" to "raids", "desc" to ""))["id"] as String
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The code carries both server and channel, so the page opens with "guides" as its
        // channel, as the wait below checks.
        val publish = controller.openPublish("myst5@@$serverId@@${channel["id"]}")
        assertTrue(publish is com.galrodex.zaldador.ui.circle.publish.PublishDynamicFragment)
        // Waits both for the channel name and for the topics loaded from the seeded topic row.
        app.until { publish.channelNameView?.text == "guides" && publish.topicAdapter?.data?.isNotEmpty() == true }
        val topics = publish.topicAdapter!!.recyclerView
        app.until { topics.findViewHolderForAdapterPosition(0) != null }
        // Selects the first topic through its ll_topic row; the post is later expected to carry
        // exactly that topic's id.
        topics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ll_topic).performClick()
        // append keeps any text already in the editor, which is why the content check uses
        // endsWith.
        publish.mDatabind.contentEditText.append(" first clear")

        publish.mDatabind.tvPublish.performClick()
        // Publishing both stores the post and removes the page, so the test waits for both.
        app.until { s.table(Store.POSTS).all().isNotEmpty() && !publish.isAdded }

        val post = s.table(Store.POSTS).all().single()
        assertEquals(serverId, post["server_id"])
        assertEquals(channel["id"], post["channel_id"])
        assertEquals(listOf(topicId), post["topic_ids"])
        assertTrue((post["content"] as String).endsWith("first clear"))
        // ShadowToast records the toasts shown during the test, so this checks the success message
        // by its string resource.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(controller.get().getString(R.string.successfully_published)))
    }

    /** Leaving a written page keeps its draft when asked to; the page opened again for the server shows it. */
    @Test
    fun leavingKeepsADraftThatTheNextPageShows() {
        val serverId = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "zone", "owner" to app.uid, "avatar" to "", "background" to "", "overview" to ""))["id"] as String
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The code holds only the server id, and no channel is seeded for this test.
        val first = controller.openPublish("myst5@@$serverId")
        first.mDatabind.contentEditText.append("half written")
        first.mDatabind.ivClose.performClick()
        // Closing with text in the editor asks, through a CommonListDlg tagged saveDraftDlg,
        // whether to keep the draft.
        app.until { first.childFragmentManager.findFragmentByTag("saveDraftDlg") != null }
        val ask = first.childFragmentManager.findFragmentByTag("saveDraftDlg") as CommonListDlg
        app.until { ask.adapter?.recyclerView?.findViewHolderForAdapterPosition(0) != null }
        // Row 0 of the dialog's list is the choice that keeps the draft, as the check on the
        // second page shows.
        ask.adapter!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.until { !first.isAdded }

        // The first page is no longer added, so the text awaited below must come from the kept
        // draft, not from the closed view.
        val second = controller.openPublish("myst5@@$serverId")
        app.until { second.mDatabind.contentEditText.text.toString() == "half written" }
        assertEquals("half written", second.mDatabind.contentEditText.text.toString())
        // Keeping a draft must not publish anything.
        assertTrue(app.backend.store.table(Store.POSTS).all().isEmpty())
    }
}
