package com.galrodex.zaldador.ui.server.leftPanel.group

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.longPressAsUser
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.util.CacheUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.ReplyPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import org.robolectric.Robolectric

/**
 * A server owned by the test's user with one text channel, whose IM group is the channel's id (the
 * IM stand-in lives as long as the test process, so each test names its own), and a second member,
 * "buddy", who is in the channel's IM group. The user goes back to IM with the sig the app holds.
 */
class ChannelFixture(private val app: AppTestRule, val channelId: String) {
    private val store = app.backend.store
    val serverId: String
    val buddy: String

    init {
        buddy = store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "buddy"))["id"] as String
        serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))["id"] as String
        val category = store.table(Store.CATEGORIES).insert(linkedMapOf<String, Any>("server_id" to serverId, "name" to "text"))
        store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("id" to channelId, "group_id" to channelId,
            "server_id" to serverId, "category_id" to category["id"]!!, "name" to "hall", "type" to 1))
        for (uid in listOf(app.uid, buddy)) {
            store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to serverId, "uid" to uid, "nickname" to ""))
        }
        V2TIMManager.getInstance().login(buddy, "sig", null)
        V2TIMManager.getInstance().joinGroup(channelId, "", null)
        V2TIMManager.getInstance().login(app.uid, CacheUtil.getImUserSig(), null)
    }

    /** Opens the home shell and taps the channel in the circle tab, as a user does. */
    fun openChannel(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.until { (home.findViewById<TextView>(R.id.tv_channel_name)?.text ?: "") == "hall" }
        tapAsUser(home.findViewById(R.id.tv_channel_name))
        app.until { home.findViewById<View>(R.id.chat_layout) != null }
        return home
    }

    /** The user says this in the channel (as a reply to replyTo, when given); returns the message sent. */
    fun say(uid: String, text: String, replyTo: TUIMessageBean? = null): TUIMessageBean {
        if (replyTo == null) return send(uid, ChatMessageBuilder.buildTextMessage(text))
        V2TIMManager.getInstance().login(uid, "sig", null)
        ReplyPresenter().apply { setMessageId(replyTo.id); setChatInfo(GroupInfo().apply { id = channelId }) }.sendReplyMessage(
            ChatMessageBuilder.buildReplyMessage(text, ChatMessageBuilder.buildReplyPreviewBean(replyTo), null), null)
        V2TIMManager.getInstance().login(app.uid, CacheUtil.getImUserSig(), null)
        return ChatMessageParser.parse(history()[0])
    }

    /** The user sends the message in the channel; returns it as sent. */
    fun send(uid: String, message: TUIMessageBean): TUIMessageBean {
        V2TIMManager.getInstance().login(uid, "sig", null)
        GroupChatPresenter().apply { groupInfo = GroupInfo().apply { id = channelId } }.sendMessage(message, false, null)
        V2TIMManager.getInstance().login(app.uid, CacheUtil.getImUserSig(), null)
        return ChatMessageParser.parse(history()[0])
    }

    /** The group's messages, newest first. */
    fun history(): List<V2TIMMessage> = result { V2TIMManager.getMessageManager().getGroupHistoryMessageList(channelId, 50, null, it) }

    /** The channel's conversation as the user sees it. */
    fun conversationOf(uid: String): V2TIMConversation? {
        V2TIMManager.getInstance().login(uid, "sig", null)
        val list = result<V2TIMConversationResult> { V2TIMManager.getConversationManager().getConversationList(0, 50, it) }
        V2TIMManager.getInstance().login(app.uid, CacheUtil.getImUserSig(), null)
        return list.conversationList.firstOrNull { it.groupID == channelId }
    }

    private fun <T> result(call: (V2TIMValueCallback<T>) -> Unit): T {
        var out: T? = null
        call(object : V2TIMValueCallback<T> {
            override fun onSuccess(t: T) {
                out = t
            }

            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        return out!!
    }

    companion object {
        /** Every fragment under the manager, nested ones too. */
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** The first view under root that shows this text. */
        fun viewWithText(root: View, text: String): TextView? {
            if (root is TextView && root.text.toString() == text) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
            return null
        }

        /** Long-presses the message bubble that shows this text: a finger held on the text past the long-press time. */
        fun longPress(root: View, text: String) = longPressAsUser(viewWithText(root, text)!!)
    }
}
