/*
 * Checks the message centre against the IM SDK. A fan, a post and a like of that post are seeded
 * in the store, then a text is sent from the helper bot's account to the current user before
 * logging back in as that user. The list fragment, hosted in a bare activity, must show the bot's
 * conversation first with that text and an unread count of one. Tapping the row must start the
 * helper list activity, which shows the fan's name for the like. Afterwards the bot's conversation
 * must have no unread messages.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.dynamic.DynamicHelperListActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The message centre lists a conversation with its last message and unread count; the dynamic
 * helper's conversation opens its notifications, which name who liked the user's post, and is marked read.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateLetterListFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun helperConversationOpensTheNotifications() {
        val fan = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "fan"))["id"] as String
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "content" to "my post"))
        // Object type "1" and the post's id tie this like to the post; the helper page must show
        // the fan for it.
        app.backend.store.table(Store.LIKES).insert(linkedMapOf<String, Any>(
            "uid" to fan, "object_id" to post["id"]!!, "object_type" to "1", "created_at" to 1L))
        val bot = "system_activity_helper_bot"
        // The message must come from this account id, since tapping that conversation is expected
        // to open the helper page.
        V2TIMManager.getInstance().login(bot, "", null)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("fan liked"), app.uid, null, null)
        // Switching back makes the current user the receiver, so the conversation counts one
        // unread message.
        V2TIMManager.getInstance().login(app.uid, "", null)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, PrivateLetterListFragment()).commitNow()
        val list = home.findViewById<RecyclerView>(R.id.rv_private_letter)
        app.until { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("fan liked", row.findViewById<TextView>(R.id.tv_message).text.toString())
        // One message sent and none read yields an unread count of 1.
        assertEquals("1", row.findViewById<TextView>(R.id.tv_unread).text.toString())

        row.performClick()
        // Only the intent is captured here; the activity is built from it next so that it gets the
        // row's extras.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(DynamicHelperListActivity::class.java.name, started.component?.className)
        val helper = Robolectric.buildActivity(DynamicHelperListActivity::class.java, started).setup().get()
        val notes = helper.findViewById<RecyclerView>(R.id.rv_list)
        // The title text is awaited rather than just the row, because the row may bind before the
        // fan's nickname is shown.
        app.until { notes.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text == "fan" }
        assertEquals("赞了你的动态", notes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_des).text.toString())
        // Starts at -1 so that a callback that never ran fails the check against 0.
        var unread = -1
        V2TIMManager.getConversationManager().getConversation("c2c_$bot", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { unread = t.unreadCount }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals(0, unread)
    }
}
