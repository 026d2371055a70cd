/*
 * Covers the server mute list in two tests. The first seeds one mute into the bans table, reaches
 * ProhibitionActivity by clicking a settings entry and replaying the intent it recorded, then
 * lifts the mute through a confirmation dialog. The second seeds 45 mutes and drives paging by
 * hand through the adapter's load-more module. Rows go into the store before the activity is
 * built, and each check polls with app.until.
 */
package com.galrodex.zaldador.ui.server.prohibition

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.ServerSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The owner sees who is muted in the server and for how long, from its settings, and lifts a mute after confirming. */
@RunWith(RobolectricTestRunner::class)
class ProhibitionActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun ownerLiftsMute() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        // end is in epoch seconds, 5400 s (90 minutes) ahead, so the countdown's leading
        // whole-hour figure is 1 and the startsWith check below holds.
        store.table("bans").insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "uid" to "20001",
            "nickname" to "spammer", "end" to System.currentTimeMillis() / 1000 + 5400))
        val settings = Robolectric.buildActivity(ServerSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServerSettingActivity::class.java)
                .putExtra("KEY_SERVER_ID", server["id"] as String).putExtra("KEY_SERVER_NAME", "Raiders")).setup().get()
        // Under Robolectric the click only records the started intent; the next line takes that
        // intent and builds the activity from it by hand.
        settings.mDatabind.tvAddHyperlinkManage.performClick()
        // nextStartedActivity removes the intent it returns, so it can be read only once.
        val activity = Robolectric.buildActivity(ProhibitionActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_prohibition)
        app.until { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_user_name) != null }
        assertEquals("spammer", list.getChildAt(0).findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_countdown).text.startsWith("1小时"))

        list.getChildAt(0).findViewById<TextView>(R.id.tv_relieve).performClick()
        // The dialog is found by tag relieveDlg and is ready once its list has its single row;
        // clicking that row confirms the lift.
        app.until { (activity.supportFragmentManager.findFragmentByTag("relieveDlg") as? DialogFragment)?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount == 1 }
        (activity.supportFragmentManager.findFragmentByTag("relieveDlg") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()

        // Both conditions are needed: the store row must be deleted and the list's first row gone,
        // so the screen has refreshed as well.
        app.until { store.table("bans").all().isEmpty() && list.getChildAt(0)?.findViewById<TextView>(R.id.tv_user_name) == null }
        assertTrue(store.table("bans").all().isEmpty())
    }

    /** The mute list pages in, 20 at a time, past its second page. */
    @Test
    fun muteListPagesIn() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        // 45 rows give pages of 20, 20 and 5.
        for (i in 1..45) {
            store.table("bans").insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "uid" to "${20000 + i}",
                "nickname" to "spammer $i", "end" to System.currentTimeMillis() / 1000 + 5400))
        }
        val activity = Robolectric.buildActivity(ProhibitionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProhibitionActivity::class.java)
                .putExtra(ProhibitionActivity.serverIdKey, server["id"] as String)).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_prohibition).adapter as ProhibitionAdapter
        // The first page arrives on its own; each later page is requested by putting the load-more
        // module into its loading state.
        app.until { adapter.data.size == 20 }
        adapter.loadMoreModule.loadMoreToLoading()
        app.until { adapter.data.size == 40 }
        adapter.loadMoreModule.loadMoreToLoading()
        // The total is 45 = 20 + 20 + 5, and the last item being spammer 45 shows the order of
        // insertion is kept across pages.
        app.until { adapter.data.size == 45 }
        assertEquals("spammer 45", adapter.data.last().nickname)
    }
}
