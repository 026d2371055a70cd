/*
 * Drives the friend-request flow end to end on Robolectric: a second user is seeded in the backend
 * store, and the message list fragment is hosted in a bare activity. Tapping the fragment's
 * add-friend icon yields the intent that the search activity is then built from. A partial
 * nickname is typed and the IME search action is fired, then the test waits for the first result
 * row and taps its add button. The friend request table and the button's enabled state are the two
 * signals it checks.
 */
package com.galrodex.zaldador.ui.message

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the message list's add-friend icon, the user finds another by nickname and sends a friend request; the row then shows it as sent. */
@RunWith(RobolectricTestRunner::class)
class SearchMemberActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun findAndSendFriendRequest() {
        val other = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "dragon slayer"))
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, PrivateLetterListFragment()).commitNow()
        tapAsUser(home.findViewById(R.id.ivAddFriend))
        // The started intent is taken from the host's shadow, so the search screen is built with
        // whatever extras the icon's click put on it.
        val activity = Robolectric.buildActivity(SearchMemberActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText("dragon")
        // Only "dragon" is typed, so the seeded user must be found by a partial nickname match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = activity.findViewById<RecyclerView>(R.id.rv_search)
        app.until { list.findViewHolderForAdapterPosition(0) != null }

        // The row is looked up afresh on each call because its view holder can be rebound after
        // the request changes its state.
        fun add() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_add)
        add().performClick()
        // Both conditions are awaited together, since the stored request and the disabled button
        // may land in separate loop passes.
        app.until { app.backend.store.table("friend_requests").all().isNotEmpty() && !add().isEnabled }

        val request = app.backend.store.table("friend_requests").all().single()
        assertEquals(app.uid, request["uid"])
        // other["id"] is the id the store gave on insert, so the request must point at the seeded
        // user.
        assertEquals(other["id"], request["to_uid"])
        assertFalse(add().isEnabled)
    }
}
