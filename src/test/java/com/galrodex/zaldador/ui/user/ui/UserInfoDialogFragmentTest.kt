/*
 * Runs three tests on the user card dialog. One reaches a friend's card from ContactsActivity and
 * deletes the friend from the popup menu. One opens a member's posts from their card. One checks
 * that the mute and kick entries depend on the server's entry in GApp.privilegeMap. Data is seeded
 * straight into backend store tables, and the popup menu is read from the latest Robolectric popup
 * window. Each step polls with app.until until the card or the store reaches the expected state.
 */
package com.galrodex.zaldador.ui.user.ui

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.message.ContactsActivity
import com.galrodex.zaldador.ui.mine.circle.MyDynamicAdapter
import com.galrodex.zaldador.ui.message.FriendsFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.GApp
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
import org.robolectric.shadows.ShadowDialog

/**
 * A friend's card, opened from the contacts list, deletes the friend from its "more" menu, and then offers to
 * befriend again; only a server admin's menu mutes a member for the time picked and kicks them out of the server, onto its blacklist
 * when the box is ticked; a member's posts open from the card.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoDialogFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun deleteAFriendFromTheCard() {
        val friend = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "pal"))["id"] as String
        val friends = app.backend.store.table("friends")
        // A row with the current user as a and the friend as b makes them friends here; deletion
        // must remove it.
        friends.insert(linkedMapOf<String, Any>("a" to app.uid, "b" to friend))
        val activity = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_friend)
        app.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The card is looked up again on each call, because it sits in FriendsFragment's child
        // manager under tag PersonalInfo and may not exist yet.
        val card = { activity.supportFragmentManager.fragments.first { it is FriendsFragment }.childFragmentManager.findFragmentByTag("PersonalInfo") as UserInfoDialogFragment? }
        app.until { card()?.view?.findViewById<TextView>(R.id.tv_nickname)?.text == "pal" }
        val view = card()!!.requireView()
        // The add-friend button being hidden shows that the card has loaded as a friend's card.
        app.until { view.findViewById<View>(R.id.tv_add_friend).visibility == View.GONE }

        view.findViewById<View>(R.id.tv_more).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        val rows = (0 until menu.childCount).map { menu.getChildAt(it) as TextView }
        // The labels are compared as stored text, in menu order; the first one is the delete entry
        // clicked next.
        assertEquals(listOf("删除好友", "加入黑名单", "举报"), rows.map { it.text.toString() })
        rows[0].performClick()
        // After deletion the add-friend button shows again, which is the offer to befriend anew.
        app.until { view.findViewById<View>(R.id.tv_add_friend).visibility == View.VISIBLE }

        assertTrue(friends.all().isEmpty())
    }

    @Test
    fun aMembersPostsOpenFromTheCard() {
        val member = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "bard"))["id"] as String
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Inn", "owner" to app.uid))["id"] as String
        val posts = app.backend.store.table(Store.POSTS)
        // Two posts exist in one server, one by the member and one by the current user; only the
        // member's may be listed.
        val song = posts.insert(linkedMapOf<String, Any>("uid" to member, "server_id" to server, "title" to "Song", "created_at" to 1L))
        posts.insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to server, "title" to "Mine", "created_at" to 2L))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = UserInfoDialogFragment.newInstance(member, server)
        card.show(activity.supportFragmentManager, "card")
        app.until { card.view?.findViewById<TextView>(R.id.tv_nickname)?.text == "bard" }

        card.requireView().findViewById<View>(R.id.tv_user_dynamic).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The card starts PersonalMomentActivity, and the intent it recorded is then built by
        // hand.
        assertEquals(PersonalMomentActivity::class.java.name, intent.component?.className)
        val moments = Robolectric.buildActivity(PersonalMomentActivity::class.java, intent).setup().get()
        val list = { moments.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.vrv_dynamic) }
        app.until { (list()?.adapter as MyDynamicAdapter?)?.data?.isNotEmpty() == true }
        // Only the member's post id is expected; the current user's Mine post shares the server
        // but not the uid.
        assertEquals(listOf(song["id"]), (list()!!.adapter as MyDynamicAdapter).data.map { it.id })
    }

    @Test
    fun onlyAnAdminMutesAndKicksAMember() {
        val member = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "rowdy"))["id"] as String
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))["id"] as String
        val members = app.backend.store.table(Store.MEMBERS)
        for (uid in listOf(app.uid, member)) members.insert(linkedMapOf<String, Any>("server_id" to server, "uid" to uid))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each call shows a fresh card, taps "more" and returns the popup's rows, so it is called
        // again after the mute, since the card closes on the mute's answer.
        val menu = {
            val card = UserInfoDialogFragment.newInstance(member, server)
            card.show(activity.supportFragmentManager, "card")
            app.until { card.view?.findViewById<TextView>(R.id.tv_nickname)?.text == "rowdy" }
            card.requireView().findViewById<View>(R.id.tv_more).performClick()
            val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
            (0 until list.childCount).map { list.getChildAt(it) as TextView }
        }
        // With no privilege entry for the server, the kick entry must be absent.
        assertFalse(menu().any { it.text == "踢出服务器" })

        // A privilege entry is put for this server so the admin entries appear; the finally block
        // removes it whatever the outcome, because the map lives on GApp rather than on this
        // test's objects.
        GApp.privilegeMap[server] = "0".repeat(24)
        try {
            menu().first { it.text == "禁言" }.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            // the card closes on the mute's answer; the next card opens after it
            app.until { ViewModelProvider(activity)[CircleAppViewModel::class.java].forbidSpeechResult.value is ResultState.Success }
            // Picking position 1 of the length dialog must store ban_time "3600", compared as a
            // string, as the single row in bans.
            assertEquals("3600", app.backend.store.table("bans").all().single()["ban_time"])

            menu().first { it.text == "踢出服务器" }.performClick()
            // The kick dialog is taken as the latest dialog shown after tapping the entry.
            val kick = ShadowDialog.getLatestDialog()
            // Ticking the box is what is expected to put the member on server_blacklist, which the
            // wait below depends on.
            kick.findViewById<View>(R.id.ivCheckBox).performClick()
            kick.findViewById<EditText>(R.id.cedtReason).setText("spam")
            kick.findViewById<View>(R.id.txtSure).performClick()
            app.until { app.backend.store.table("server_blacklist").all().isNotEmpty() }
        } finally {
            GApp.privilegeMap.remove(server)
        }
        // After the kick, only the current user is left in the members table.
        assertEquals(listOf(app.uid), members.all().map { it["uid"] })
        val black = app.backend.store.table("server_blacklist").all().single()
        // The blacklist row keeps the kicked member's id and the reason typed into the dialog.
        assertEquals(listOf(member, "spam"), listOf(black["user_id"], black["remark"]))
    }
}
