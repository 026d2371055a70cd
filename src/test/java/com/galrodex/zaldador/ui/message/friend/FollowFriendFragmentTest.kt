/*
 * Exercises the contacts list in two ways. The first test seeds a friend row and a follow row,
 * opens the real home activity on its message tab and taps the contacts icon. It then looks for
 * the follow-list fragment one level down in child fragment managers; its rows must show the
 * friend and then the followed user, and a row tap must add a user-card fragment carrying that
 * user's id. The second test logs the current user into the IM SDK, opens the contacts activity
 * with a post to share and taps the friend. It then logs in as the friend to read the last message
 * of the conversation with the sender.
 */
package com.galrodex.zaldador.ui.message.friend

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.message.ContactsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message tab's contacts icon opens the contacts page, which lists the user's friends and the users they follow, and a tap opens that user's card; a post shared to a friend reaches them by IM. */
@RunWith(RobolectricTestRunner::class)
class FollowFriendFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun listsFriendsAndFollowsAndOpensTheCard() {
        val users = app.backend.store.table(Store.USERS)
        val friend = users.insert(linkedMapOf<String, Any>("nickname" to "friend"))["id"] as String
        val idol = users.insert(linkedMapOf<String, Any>("nickname" to "idol"))["id"] as String
        // A friendship is stored as one row with the two uids in a and b, here with the current
        // user first.
        app.backend.store.table("friends").insert(linkedMapOf<String, Any>("a" to app.uid, "b" to friend))
        app.backend.store.table(Store.FOLLOWS).insert(linkedMapOf<String, Any>("uid" to app.uid, "follow_uid" to idol))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_message
        // The contacts icon may not be shown until the message tab's fragment has laid out, so the
        // tap waits for it.
        app.until { home.findViewById<View>(R.id.ivContact)?.isShown == true }
        tapAsUser(home.findViewById(R.id.ivContact))
        // Only children of top-level fragments are searched, one level deep; a follow fragment
        // nested further would not be found.
        fun follow() = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is FollowFriendFragment }
        app.until { follow()?.view != null }
        val fragment = follow()!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_friend)
        // Waiting for position 1 makes sure both rows are bound, not just the first.
        app.until { list.findViewHolderForAdapterPosition(1) != null }

        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString() }
        // The friend is listed before the followed user.
        assertEquals(listOf("friend", "idol"), names)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.until { fragment.childFragmentManager.findFragmentByTag("userInfo") != null }
        // The card fragment receives the tapped user's id under KEY_UID in its arguments.
        assertEquals(idol, fragment.childFragmentManager.findFragmentByTag("userInfo")!!.requireArguments().getString("KEY_UID"))
    }

    @Test
    fun shareAPostToAFriend() {
        val friend = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "pal"))["id"] as String
        app.backend.store.table("friends").insert(linkedMapOf<String, Any>("a" to app.uid, "b" to friend))
        // The share is sent from whichever user the IM SDK is logged in as, so the current user
        // logs in first.
        V2TIMManager.getInstance().login(app.uid, "", null)
        val post = CustomShareActivity().apply { activity_id = "post-1"; title = "my post" }
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The start helper launches through the host, and the queued intent is then used to build
        // the contacts screen so that it sees the same extras.
        ContactsActivity.start(home, 1, post)
        val start = shadowOf(home).nextStartedActivity
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, start).setup().get()
        val list = contacts.findViewById<RecyclerView>(R.id.rv_friend)
        app.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The contacts screen finishing is taken as the sign that the share went out.
        app.until { contacts.isFinishing }

        // Logging in as the friend switches the SDK to the receiver's side.
        V2TIMManager.getInstance().login(friend, "", null)
        var last: V2TIMMessage? = null
        // The sender's conversation id is "c2c_" followed by the sender's uid. The assertion reads
        // last straight after this call, so it relies on the callback having run by then.
        V2TIMManager.getConversationManager().getConversation("c2c_${app.uid}", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { last = t.lastMessage }
            override fun onError(code: Int, desc: String?) {}
        })
        // The custom element's bytes are read as text and only checked to contain the post id.
        assertTrue(String(last!!.customElem.data).contains("post-1"))
    }
}
