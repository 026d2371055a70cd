/*
 * Runs two tests on the channel side panel. The first builds a server, the owner's membership and
 * a text channel directly in the backend store, then drives the invite button through the share
 * sheet to the clipboard. The second opens a fixture channel's chat, finds the side panel among
 * the home activity's fragments, and checks its member rows and the card a row opens. Each wait
 * goes through app.until, because lists and dialogs fill in after the click or setup returns.
 */
package com.galrodex.zaldador.ui.server.manager

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture.Companion.fragments
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelManageFragmentTest {
    @get:Rule
    val app = AppTestRule()

    /** "invite" in a channel's side panel asks for the server's invite link and copies it with the server's name. */
    @Test
    fun inviteLinkIsCopied() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        // The current user is also inserted as a member, with an empty nickname, so they belong to
        // the server the panel is opened on.
        store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "uid" to app.uid, "nickname" to ""))
        val channel = store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to "lobby", "type" to 1))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChannelManageFragment.newInstance(server["id"] as String, channel["id"] as String, "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.requireView().findViewById<TextView>(R.id.txtInvite).performClick()
        var share: ShareBottomDialog? = null
        // Waits until the share dialog is attached and its list shows two entries, capturing the
        // dialog in share as a side effect so it can be used after the wait.
        app.until { (fragment.childFragmentManager.findFragmentByTag("share") as? ShareBottomDialog)?.also { share = it }
            ?.view?.findViewById<RecyclerView>(R.id.rv_share)?.childCount == 2 }
        // The first entry of the share list is the one expected to put the link on the clipboard.
        share!!.requireView().findViewById<RecyclerView>(R.id.rv_share).getChildAt(0).performClick()

        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Expected clip text is the server name, a newline, the backend base URL, then invite/ and
        // the server id, for example Raiders, newline, base URL, invite/ and the id.
        assertEquals("Raiders\n${app.backend.baseUrl()}invite/${server["id"]}", clip.getItemAt(0).text.toString())
    }

    /** The channel's side panel, reached from the channel's chat, lists its members; a member's name opens their card. */
    @Test
    fun membersListedAndOpened() {
        val channel = ChannelFixture(app, "g50")
        val home = channel.openChannel()
        // The panel is not looked up by tag; the first ChannelManageFragment that fragments
        // returns for the home activity's manager is used.
        val panel = fragments(home.supportFragmentManager).filterIsInstance<ChannelManageFragment>().first()
        val list = panel.requireView().findViewById<RecyclerView>(R.id.rlvMember)
        // Waiting for position 1 makes sure both member rows are bound before their titles are
        // read.
        app.until { list.findViewHolderForAdapterPosition(1) != null }

        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_user_title) }
        // Order is the current user (tester) first, then the fixture's buddy; the buddy's name is
        // what gets clicked.
        assertEquals(listOf("tester", "buddy"), names.map { it.text.toString() })
        names[1].performClick()
        app.until { panel.childFragmentManager.findFragmentByTag("PersonalInfo") != null }
        assertTrue(panel.childFragmentManager.findFragmentByTag("PersonalInfo") is UserInfoDialogFragment)
    }
}
