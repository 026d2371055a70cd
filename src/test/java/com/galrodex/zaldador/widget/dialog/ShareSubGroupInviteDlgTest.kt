/*
 * The test seeds a server the user owns, a sub group carrying an invite link and an IM group id,
 * and one other member, then starts HomeActivity. It posts the link on the invite-code bus key and
 * follows the app from there: the invite card, the membership written to the store after tapping
 * join, the chat view's info, and the member list in ChannelManageFragment. Each stage loads
 * asynchronously, so lookups are lambdas re-run inside app.until.
 */
package com.galrodex.zaldador.widget.dialog

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture.Companion.fragments
import com.galrodex.zaldador.ui.server.manager.ChannelManageFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A sub group's invite code on the home shell shows the group's card; its join button makes the user a member and opens the group's chat,
 *  whose side panel lists the sub group's members with no error toast. */
@RunWith(RobolectricTestRunner::class)
class ShareSubGroupInviteDlgTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun joinSubGroupByInviteLink() {
        val link = "https://sub.group.test/invite?code=k7"
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))["id"] as String
        app.backend.store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to server, "uid" to app.uid, "nickname" to ""))
        val group = app.backend.store.table("sub_groups").insert(linkedMapOf<String, Any>("server_id" to server, "name" to "Night raid", "avatar" to "",
            "link" to link, "im_group_id" to "sub55"))
        val members = app.backend.store.table("sub_group_members")
        val scout = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "Scout"))["id"] as String
        // Scout is the group's only member before the join, which gives the "（1人）" count in the
        // card's title.
        members.insert(linkedMapOf<String, Any>("group_id" to group["id"]!!, "uid" to scout))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        LiveEventBus.get("BUS_SUB_GROUP_INVITE_CODE", String::class.java).post(link)
        var card: ShareSubGroupInviteDlg? = null
        app.until { (home.supportFragmentManager.findFragmentByTag("ShareSubGroupInviteDlg") as? ShareSubGroupInviteDlg)?.also { card = it }?.view != null }
        // The count is still 1 because the user becomes a member only after the join tap below.
        assertEquals("Night raid（1人）", card!!.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        tapAsUser(card!!.requireView().findViewById<TextView>(R.id.tv_right))

        // A lambda rather than a value, because the chat view exists only once the join has opened
        // the group's chat.
        val chat = { home.findViewById<ChatView>(R.id.chat_layout)?.chatInfo }
        app.until { chat()?.id == "sub55" }
        // The join wrote a sub_group_members row for the test user next to Scout's.
        assertTrue(members.where("group_id", group["id"]).any { it["uid"] == app.uid })
        assertEquals(listOf("sub55", "Night raid"), listOf(chat()?.id, chat()?.chatName))

        val list = { fragments(home.supportFragmentManager).filterIsInstance<ChannelManageFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rlvMember) }
        // Position 1 being bound means both members are listed, the seeded one and the user who
        // joined.
        app.until { list()?.findViewHolderForAdapterPosition(1) != null }
        // Null when no toast was shown, or when the latest toast has no message text.
        assertNull(ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text)
        val names = (0..1).map { list()!!.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_user_title)?.text.toString() }
        // Scout, seeded as a member beforehand, is listed ahead of the joining user's entry.
        assertEquals(listOf("Scout", "tester"), names)
    }
}
