/*
 * Seeds two users blocked by the test user, opens ContactsActivity, taps the blacklist entry and
 * starts BlacklistActivity from the intent that tap fires. After both entries load, the first
 * row's status text is clicked. The test then checks that both the activity's list and the
 * BLACKLISTS table keep only the user named "second".
 */
package com.galrodex.zaldador.ui.message

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts' blacklist entry lists the blocked users, and unblocking one takes it off, here and on the backend. */
@RunWith(RobolectricTestRunner::class)
class BlacklistActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun unblockTakesTheUserOff() {
        val users = app.backend.store.table(Store.USERS)
        val blocked = app.backend.store.table(Store.BLACKLISTS)
        for (name in listOf("first", "second")) {
            val other = users.insert(linkedMapOf<String, Any>("nickname" to name))
            blocked.insert(linkedMapOf<String, Any>("uid" to app.uid, "black_uid" to other["id"]!!))
        }
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        tapAsUser(contacts.findViewById(R.id.ll_blacklist))
        val activity = Robolectric.buildActivity(BlacklistActivity::class.java, shadowOf(contacts).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_blacklist)
        // Waits for both entries and a bound first row, because the click below is made on that
        // row's view.
        app.until { activity.blacklist.size == 2 && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_black_status).performClick()
        app.until { activity.blacklist.size == 1 }

        assertEquals("second", activity.blacklist.single().user?.nickname)
        // Each remaining row's black_uid is turned into a nickname through the users table.
        assertEquals(listOf("second"), blocked.all().map { users.get(it["black_uid"] as String)!!["nickname"] })
    }
}
