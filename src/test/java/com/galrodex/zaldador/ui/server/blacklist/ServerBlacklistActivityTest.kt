/*
 * Opens ServerSettingActivity directly with KEY_SERVER_ID and KEY_SERVER_NAME extras. Its
 * application-manage entry starts ServerBlacklistActivity, built here from the recorded intent.
 * The test waits for the single blocked row and taps relieve. It then picks the only option in the
 * DialogFragment tagged "relieveDlg" and expects the row gone from both the list and the store.
 */
package com.galrodex.zaldador.ui.server.blacklist

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.ServerSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The owner opens the server's blacklist from its settings and lets a user back in after confirming. */
@RunWith(RobolectricTestRunner::class)
class ServerBlacklistActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun ownerRelievesBlockedUser() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        // The row's "name" is what the list shows as the nickname.
        val blocked = store.table("server_blacklist").insert(linkedMapOf<String, Any>(
            "server_id" to server["id"]!!, "user_id" to "20001", "name" to "griefer", "opt_user" to "tester"))
        val settings = Robolectric.buildActivity(ServerSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServerSettingActivity::class.java)
                .putExtra("KEY_SERVER_ID", server["id"] as String).putExtra("KEY_SERVER_NAME", "Raiders")).setup().get()
        settings.mDatabind.tvApplicationManage.performClick()
        val activity = Robolectric.buildActivity(ServerBlacklistActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_blacklist)
        // A child count of 1 means exactly the one blacklist entry was laid out.
        app.until { list.childCount == 1 }
        assertEquals("griefer", list.getChildAt(0).findViewById<TextView>(R.id.tv_nickname).text.toString())

        list.getChildAt(0).findViewById<TextView>(R.id.tv_relieve).performClick()
        // This waits until the dialog fragment is committed, its view is inflated and its option
        // list has laid out one choice, since all of that happens after the click.
        app.until { (activity.supportFragmentManager.findFragmentByTag("relieveDlg") as? DialogFragment)?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount == 1 }
        (activity.supportFragmentManager.findFragmentByTag("relieveDlg") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()

        // getChildAt returns null on an empty list, so the safe call ends the wait once the row is
        // removed.
        app.until { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_nickname) == null }
        // get by id returns null once the row is deleted.
        assertEquals(null, store.table("server_blacklist").get(blocked["id"] as String))
    }
}
