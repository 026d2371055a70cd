/*
 * Checks both ways into PublishDynamicActivity. From a post's detail, the more-menu's edit entry
 * opens the page prefilled. Publishing a new title then updates the stored post and leaves its
 * pictures list equal. From CircleActivity, the publish icon opens a blank page bound to the shown
 * channel. Publishing there with no media shows the "lackMediaTipsDlg" list with the no_media_yet
 * line and stores no post.
 */
package com.galrodex.zaldador.ui.server.circle

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.model.bean.CircleV3
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The author edits a post from its detail's more-menu; the backend keeps the new title and the pictures. */
@RunWith(RobolectricTestRunner::class)
class PublishDynamicActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun postIsEdited() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Guild", "owner" to app.uid))
        val channel = store.table("circle_channels").insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to "Guides", "order_val" to 0))
        channel["circle_channel_id"] = channel["id"]!!
        // The post has media_type 1 and one picture, which the edit must keep even though only the
        // title changes.
        val post = store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to server["id"]!!,
            "channel_id" to channel["id"]!!, "title" to "Boss", "content" to "Dodge left", "media_type" to 1,
            "pictures" to listOf("https://img/1.png"), "created_at" to 0L))
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        DynamicDetailActivity.start(home, post["id"] as String)
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The more-menu is opened only after the detail has loaded its data.
        app.until { detail.activityData != null }

        detail.binding.ivMore.performClick()
        // The latest dialog is the more-menu the button just opened.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_edit).performClick()
        val publish = Robolectric.buildActivity(PublishDynamicActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val title = publish.findViewById<EditText>(R.id.et_title)
        assertEquals("Boss", title.text.toString())
        title.setText("Boss, part 2")
        publish.findViewById<TextView>(R.id.tv_publish).performClick()
        // The test waits for the stored row map to change, because publishing saves
        // asynchronously.
        app.until { post["title"] == "Boss, part 2" }

        assertEquals("Boss, part 2", post["title"])
        // The saved list still equals the single original URL, so editing the title did not drop
        // the media.
        assertEquals(listOf("https://img/1.png"), post["pictures"])
    }

    /** The circle's publish icon opens a new post's page on the channel shown; its send refuses a post without pictures. */
    @Test
    fun circlePublishIconOpensThePageOnItsChannel() {
        val store = app.backend.store
        val sid = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Guild", "owner" to app.uid))["id"] as String
        val channel = store.table("circle_channels").insert(linkedMapOf<String, Any>("server_id" to sid, "name" to "Guides", "order_val" to 0, "show_mode" to 1, "is_release" to 1))
        channel["circle_channel_id"] = channel["id"]!!
        // The shared channel list is cleared so this page loads this test's single channel.
        CircleChannelManager.channelInfo.value = null
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CircleActivity.start(home, Gson().fromJson("""{"id":"$sid","activity_circle_name":"Posts"}""", CircleV3::class.java), channel["id"] as String)
        val circle = Robolectric.buildActivity(CircleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // One stored channel gives two entries, and item 1 is the channel passed to start.
        app.until { circle.channels.size == 2 && circle.binding.viewPager.currentItem == 1 }

        tapAsUser(circle.findViewById(R.id.iv_publish))
        val publish = Robolectric.buildActivity(PublishDynamicActivity::class.java, shadowOf(circle).nextStartedActivity).setup().get()
        // The new page takes the channel of the circle page that opened it.
        assertEquals(channel["id"], publish.circleChannelId)

        // Nothing was attached, so this publish has no media.
        tapAsUser(publish.findViewById(R.id.tv_publish))
        val tips = publish.supportFragmentManager.findFragmentByTag("lackMediaTipsDlg") as CommonListWithTitleDlg
        // The tips dialog fills its adapter after it is created, so the test waits for data.
        app.until { tips.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf(publish.getString(R.string.no_media_yet)), tips.adapter!!.data)
        // No post row exists, so the refused publish wrote nothing.
        assertTrue(store.table(Store.POSTS).all().isEmpty())
    }
}
