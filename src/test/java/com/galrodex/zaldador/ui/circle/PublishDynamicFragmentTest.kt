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

/** Job 59: a publish code on the clipboard opens the home graph's publish page, whose post the backend keeps. */
@RunWith(RobolectricTestRunner::class)
class PublishDynamicFragmentTest {
    @get:Rule
    val app = AppTestRule()

    private fun FragmentManager.publishPage(): PublishDynamicFragment? =
        fragments.firstNotNullOfOrNull { it as? PublishDynamicFragment ?: it.childFragmentManager.publishPage() }

    @Test
    fun clipboardCodeOpensThePublishPageThatPostsWithChannelAndTopic() {
        val s = app.backend.store
        val serverId = s.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "zone", "owner" to app.uid, "avatar" to "", "background" to "", "overview" to ""))["id"] as String
        s.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to serverId, "uid" to app.uid, "nickname" to ""))
        val channel = s.table("circle_channels").insert(linkedMapOf<String, Any>("server_id" to serverId, "name" to "guides", "order_val" to 0, "is_release" to 1, "show_mode" to 1))
        channel["circle_channel_id"] = channel["id"]!!
        val topicId = s.table("topics").insert(linkedMapOf<String, Any>("server_id" to serverId, "topic" to "raids", "desc" to ""))["id"] as String
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", "myst5@@$serverId@@${channel["id"]}"))

        // The shell reads the clipboard when it comes back to the front (the very first read only arms it).
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        var page: PublishDynamicFragment? = null
        repeat(2) {
            if (page == null) {
                controller.pause().resume()
                app.until { controller.get().supportFragmentManager.publishPage().also { page = it } != null }
            }
        }
        val publish = page!!
        assertTrue(publish is com.galrodex.zaldador.ui.circle.publish.PublishDynamicFragment)
        app.until { publish.channelNameView?.text == "guides" && publish.topicAdapter?.data?.isNotEmpty() == true }
        val topics = publish.topicAdapter!!.recyclerView
        app.until { topics.findViewHolderForAdapterPosition(0) != null }
        topics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ll_topic).performClick()
        publish.mDatabind.contentEditText.append(" first clear")

        publish.mDatabind.tvPublish.performClick()
        app.until { s.table(Store.POSTS).all().isNotEmpty() && !publish.isAdded }

        val post = s.table(Store.POSTS).all().single()
        assertEquals(serverId, post["server_id"])
        assertEquals(channel["id"], post["channel_id"])
        assertEquals(listOf(topicId), post["topic_ids"])
        assertTrue((post["content"] as String).endsWith("first clear"))
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(controller.get().getString(R.string.successfully_published)))
    }
}
