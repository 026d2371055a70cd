/*
 * Runs the private chat screen against the IM SDK inside the test process and the backend store.
 * IM login switches which user later IM calls act as. The first test therefore sends as the test
 * user, then logs in as the friend to read the friend's conversation. The second test seeds a
 * message from the friend, logs back in as the user, and opens the chat from the private letter
 * list. textView finds a view in a tree by the text it shows.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A text and a picked picture sent in a private chat, under the user's name, reach the friend's conversation; closing the chat drops it from the list. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun textAndImageReachTheFriend() {
        val friend = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "pal"))["id"] as String
        // The friends row pairs the test user (a) with the friend (b).
        app.backend.store.table("friends").insert(linkedMapOf<String, Any>("a" to app.uid, "b" to friend))
        V2TIMManager.getInstance().login(app.uid, "", null)
        val info = ChatInfo()
        info.id = friend
        info.chatName = "pal"
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.chatInfoKey, info).putExtra(ChatActivity.chatTypeKey, V2TIMConversation.V2TIM_C2C)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val input = activity.findViewById<ChatView>(R.id.chat_layout).getInputLayout()
        input.getInputText().setText("hello")
        // The send button has no id used here, so it is found by its label "发送".
        textView(input, "发送").performClick()
        // the picker takes a tap within 0.8 s of the last one as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.ic_photo.performClick()
        // Skips the picker's screens by calling its result listener directly with one JPEG, as if
        // the user had chosen it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia("/sdcard/DCIM/a.jpg", "image/jpeg")))
        // Runs the main-thread work queued by both sends, so the messages and the sender name are
        // in place before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // my messages carry my name, which IM has from the backend
        assertEquals("tester", textView(activity.findViewById(R.id.chat_layout), "tester").text.toString())

        V2TIMManager.getInstance().login(friend, "", null)
        var chat: V2TIMConversation? = null
        // The conversation id is "c2c_" plus the peer's uid. chat is read right after the call, so
        // the callback must run before getConversation returns; an error leaves chat null and
        // fails at the !!.
        V2TIMManager.getConversationManager().getConversation("c2c_${app.uid}", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { chat = t }
            override fun onError(code: Int, desc: String?) {}
        })
        // Two unread for the friend: the text, then the image.
        assertEquals(2, chat!!.unreadCount)
        // The image was sent second, so it is the last message.
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, chat!!.lastMessage.elemType)
    }

    @Test
    fun closingTheChatDropsItFromTheList() {
        val friend = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "pal"))["id"] as String
        V2TIMManager.getInstance().login(friend, "", null)
        // The friend sends "hi" so the user's private letter list has one conversation to open.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hi"), app.uid, null, null)
        V2TIMManager.getInstance().login(app.uid, "", null)
        // A bare FragmentActivity hosts the list fragment on its own, outside the home shell.
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        home.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment()).commitNow()
        val list = home.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_private_letter)
        app.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        // Home is stopped while the chat is in front, so restart().resume() later brings it back
        // as returning from the chat does.
        home.pause().stop()

        chat.findViewById<View>(R.id.tv_c2c_more).performClick()
        // The more button opens a PopupWindow, taken from the application shadow's latest one.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        textView(menu, chat.getString(R.string.close_conversation)).performClick()
        home.restart().resume()
        // The closed conversation's row must go once the list is back in front.
        app.until { list.findViewHolderForAdapterPosition(0) == null }

        assertNull(list.findViewHolderForAdapterPosition(0))
    }

    /**
     * Depth-first search: runCatching swallows each subtree's NoSuchElementException and tries the
     * next child, so the first match in tree order is returned, or the exception is thrown if
     * there is none.
     */
    private fun textView(root: View, text: String): TextView {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            runCatching { return textView(root.getChildAt(i), text) }
        }
        throw NoSuchElementException(text)
    }
}
