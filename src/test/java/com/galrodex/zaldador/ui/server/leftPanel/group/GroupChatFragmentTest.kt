/*
 * Exercises the channel chat of a server through ChannelFixture, with the IM SDK and the backend
 * in the test process. Each test passes its own channel id, so IM groups from earlier tests do not
 * mix in. Messages from other members are sent through the fixture before or after the channel
 * opens. Checks read IM history (newest first), a member's conversation, backend tables, started
 * intents and logs. Waits use app.until; the mute test polls by hand because its event arrives on
 * a real background connection.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.ui.server.gambit.ChatGambitActivity
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture.Companion.longPress
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture.Companion.viewWithText
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GroupChatFragmentTest {
    @get:Rule
    val app = AppTestRule()

    /** A message with @all reaches the other member under the sender's name (their account name: they set none in the server), the server counts the @all, and its sender recalls it. */
    @Test
    fun atAllMessageReachesMemberAndIsRecalled() {
        val channel = ChannelFixture(app, "g48")
        val home = channel.openChannel()
        val chat = home.findViewById<ChatView>(R.id.chat_layout)
        app.until { chat.chatInfo != null }

        // Typing "@" with the cursor after it opens the mention list; its first entry is taken as
        // the @all choice.
        chat.inputLayout.inputText.setText("@")
        chat.inputLayout.inputText.setSelection(1)
        val atList = chat.chatAtLayout.getChildAt(0) as RecyclerView
        app.until { atList.findViewHolderForAdapterPosition(0) != null }
        atList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        chat.inputLayout.inputText.append("raid at nine")
        // The send button is found by its label "发送" and tapped as a finger would.
        tapAsUser(viewWithText(chat.inputLayout, "发送")!!)
        // The backend records an at_all row when an @all message is sent.
        app.until { app.backend.store.table("at_all").all().isNotEmpty() }

        assertEquals(channel.serverId, app.backend.store.table("at_all").all()[0]["server_id"])
        // History is newest first, so index 0 is the message just sent.
        val sent = channel.history()[0]
        assertEquals(app.uid, sent.sender)
        // The member's server nickname is empty, so the sender name is the account name "tester".
        assertEquals("tester", sent.nickName)
        // The @all marker is the only entry in the message's mention list.
        assertEquals(listOf("__kImSDK_MesssageAtALL__"), sent.groupAtUserList)
        val theirs = channel.conversationOf(channel.buddy)!!
        assertEquals(sent.msgID, theirs.lastMessage.msgID)
        // buddy has this one message unread, and it is the last message of buddy's conversation.
        assertEquals(1, theirs.unreadCount)

        app.until { viewWithText(chat, sent.textElem.text) != null }
        longPress(chat, sent.textElem.text)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup menu's listener directly with menu item 2; the next line checks that the
        // message was recalled.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED, channel.history()[0].status)
    }

    /** A tap on a link in a member's message opens it in a web page (the link names no server). */
    @Test
    fun linkInMessageOpensWebPage() {
        val channel = ChannelFixture(app, "g66")
        // buddy sends the message before the channel opens, so it is already in history when the
        // chat loads.
        channel.say(channel.buddy, "guide https://h5.sample.example/raid")
        val home = channel.openChannel()
        val chat = home.findViewById<ChatView>(R.id.chat_layout)
        app.until { viewWithText(chat, "guide https://h5.sample.example/raid") != null }

        tapAsUser(viewWithText(chat, "guide https://h5.sample.example/raid")!!)
        // peekNextStartedActivity only looks, so the wait leaves the intent for
        // nextStartedActivity to take.
        app.until { shadowOf(home).peekNextStartedActivity() != null }
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        // The extra carries only the link, not the "guide" text around it.
        assertEquals("https://h5.sample.example/raid", web.getStringExtra(WebActivity.webUrlKey))
    }

    /** The server's mute event (MQTT 2) turns the member's chat input into a countdown. */
    @Test
    fun muteEventCountsDownTheInput() {
        val channel = ChannelFixture(app, "g45")
        val chat = channel.openChannel().findViewById<ChatView>(R.id.chat_layout)
        // expire_time is in seconds: now in milliseconds divided by 1000, plus 3600, one hour
        // ahead.
        val mute = mapOf("server_id" to channel.serverId, "chat_status" to 1, "expire_time" to System.currentTimeMillis() / 1000 + 3600)
        // the shell subscribes once MQTT connects, so the event is sent until it arrives
        val deadline = System.currentTimeMillis() + 10_000
        // Resends until the input hides or 10 s of wall time pass; each round is 30 steps of 10 ms
        // of looper time plus 10 ms of real sleep.
        while (chat.inputLayout.inputText.isShown && System.currentTimeMillis() < deadline) {
            // The event goes to the user's own "circle/<uid>" topic with type 2.
            app.backend.publish("circle/${app.uid}", 2, mute)
            // idleFor runs posted main-thread work, while Thread.sleep gives the real connection
            // thread time to deliver.
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        }
        // The input hidden means the countdown has replaced it.
        assertFalse(chat.inputLayout.inputText.isShown)
    }

    /** A message's replies open its thread, where a reply is sent to the original message. */
    @Test
    fun replyInThread() {
        val channel = ChannelFixture(app, "g49")
        // The inner call runs first: buddy says "who is in", then replies "me" to it, so history
        // holds two messages.
        channel.say(channel.buddy, "me", replyTo = channel.say(channel.buddy, "who is in"))

        val home = channel.openChannel()
        val chat = home.findViewById<ChatView>(R.id.chat_layout)
        // "1 条回复" is the reply-count label under the original message.
        app.until { viewWithText(chat, "1 条回复") != null }
        viewWithText(chat, "1 条回复")!!.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ChatGambitActivity::class.java.name, intent.component?.className)

        val thread = Robolectric.buildActivity(ChatGambitActivity::class.java, intent).setup().get()
        val input = thread.findViewById<InputView>(R.id.reply_input_layout)
        input.inputText.setText("me too")
        viewWithText(input, "发送")!!.performClick()
        // The reply in the thread makes three messages in the channel's history.
        app.until { channel.history().size == 3 }

        assertEquals("me too", channel.history()[0].textElem.text)
        val replies = thread.findViewById<RecyclerView>(R.id.replies_detail)
        // The thread lists two replies, "me" and "me too".
        app.until { replies.adapter?.itemCount == 2 }
        assertEquals(2, replies.adapter?.itemCount)
    }

    /** Back from the group screen of a channel visited without being in its server joins the channel's IM group. */
    @Test
    fun backFromVisitedGroupJoinsItsImGroup() {
        val channel = ChannelFixture(app, "g91")
        val members = app.backend.store.table(Store.MEMBERS)
        // Making buddy the owner and removing the user's membership row leaves the user a visitor
        // to the server.
        app.backend.store.table(Store.CIRCLES).get(channel.serverId)!!["owner"] = channel.buddy
        members.remove(members.where("server_id", channel.serverId).first { it["uid"] == app.uid }["id"] as String)
        // tempJoinKey marks the visit as temporary, without membership in the server.
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupActivity::class.java)
            .putExtra(GroupActivity.circleIdKey, channel.serverId).putExtra(GroupActivity.platformIdKey, "g91")
            .putExtra(GroupActivity.groupIdKey, "g91").putExtra(GroupActivity.groupNameKey, "hall")
            .putExtra(GroupActivity.tempJoinKey, true)
        val screen = Robolectric.buildActivity(GroupActivity::class.java, intent).setup().get()
        val chat = screen.supportFragmentManager.findFragmentById(R.id.center_panel) as GroupChatFragment
        // Waits until the chat fragment has loaded its group before going back.
        app.until { chat.group != null }

        screen.onBackPressed()
        // The join is checked through the "QCloudManager" log tag, by a line starting with "join
        // g91".
        assertTrue(ShadowLog.getLogsForTag("QCloudManager").any { it.msg.startsWith("join g91") })
    }
}
