/*
 * Each test seeds another user and a pending request from that user to the test user, with status
 * 0. The first test reaches FriendRequestActivity from PrivateLetterListFragment's contact icon
 * through ContactsActivity's new-friend entry. It passes the request and expects status 1, one
 * friends row and ChatActivity started. The second test starts FriendRequestActivity directly and
 * refuses the request. It expects status 2 on the stored row and no friends rows.
 */
package com.galrodex.zaldador.ui.message

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment
import com.galrodex.zaldador.ui.server.leftPanel.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the message list's contacts, the new-friend entry lists an incoming friend request; passing it makes the two friends and opens the chat with them. */
@RunWith(RobolectricTestRunner::class)
class FriendRequestActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun passingARequestMakesFriends() {
        val other = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "asker"))
        app.backend.store.table("friend_requests").insert(linkedMapOf<String, Any>(
            "uid" to other["id"]!!, "to_uid" to app.uid, "nickname" to "asker", "created_at" to 0L, "status" to 0))
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, PrivateLetterListFragment()).commitNow()
        tapAsUser(home.findViewById(R.id.ivContact))
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        tapAsUser(contacts.findViewById(R.id.ll_new_friend))
        val activity = Robolectric.buildActivity(FriendRequestActivity::class.java, shadowOf(contacts).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_request)
        // Waits for both the loaded list and a bound first row, because the pass button is found
        // on that row's view.
        app.until { activity.requestList.size == 1 && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_pass).performClick()
        app.until { activity.requestList[0].status == 1 }

        assertEquals(1, app.backend.store.table("friends").all().size)
        // nextStartedActivity is read only once here, because it removes the intent it returns.
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun refusingARequestMakesNoFriends() {
        val other = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "asker"))
        val request = app.backend.store.table("friend_requests").insert(linkedMapOf<String, Any>(
            "uid" to other["id"]!!, "to_uid" to app.uid, "nickname" to "asker", "created_at" to 0L, "status" to 0))
        // Built with no intent. The request must still show, as the until condition below
        // requires.
        val activity = Robolectric.buildActivity(FriendRequestActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_request)
        app.until { activity.requestList.size == 1 && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_refuse).performClick()
        app.until { activity.requestList[0].status == 2 }

        // request is the map that insert returned. Expecting status 2 on it means the refusal must
        // update that same map.
        assertEquals(2, request["status"])
        assertEquals(0, app.backend.store.table("friends").all().size)
    }
}
