/*
 * Covers two actions on the server panel inside HomeActivity: quitting the server from the more
 * menu, and clearing the member's nickname in the server. Each test seeds a server owned by
 * another user, with the test user as member, then starts HomeActivity and waits for
 * CircleContentFragment to load it. The fragments extension flattens the nested fragment managers
 * so that the panel fragment can be found. The checks then read both the backend rows and the
 * panel's bound views.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the server's "more" menu a member quits the server after confirming; the panel forgets it. */
@RunWith(RobolectricTestRunner::class)
class CircleContentFragmentTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Collects the children of the activity's top fragments and their own children, two levels
     * down; the top fragments themselves are left out.
     */
    private fun HomeActivity.fragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }

    @Test
    fun memberQuitsServerFromMoreMenu() {
        val owner = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "owner"))
        // Another user owns the server, so the test user takes part as a plain member.
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf("name" to "Raiders", "owner" to owner["id"]!!, "avatar" to "", "background" to ""))
        val members = app.backend.store.table(Store.MEMBERS)
        members.insert(linkedMapOf("server_id" to server["id"]!!, "uid" to app.uid, "nickname" to ""))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // circleInfo becomes non-null once the panel has loaded the server.
        app.until { home.fragments().any { it is CircleContentFragment && it.circleInfo != null } }
        val content = home.fragments().first { it is CircleContentFragment } as CircleContentFragment

        // Tapping the channel name opens a dialog whose more-setting entry leads to the
        // "serviceMoreSetting" dialog fragment.
        content.mDatabind.channelName.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_more_setting).performClick()
        app.until { content.childFragmentManager.findFragmentByTag("serviceMoreSetting")?.view != null }
        val more = content.childFragmentManager.findFragmentByTag("serviceMoreSetting") as DialogFragment
        val items = more.requireView().findViewById<RecyclerView>(R.id.rv_list)
        app.until { items.findViewHolderForAdapterPosition(0) != null }
        // The test relies on the quit entry being the first item of the more list.
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.until { content.childFragmentManager.findFragmentByTag("quitCircleDialog")?.view != null }
        val confirm = content.childFragmentManager.findFragmentByTag("quitCircleDialog") as DialogFragment
        // The quit only goes through after the "quitCircleDialog" confirm is accepted.
        confirm.requireView().findViewById<TextView>(R.id.tv_dialog_sure).performClick()
        app.until { content.circleInfo == null }

        // No membership row for the user may remain in this server.
        assertTrue(members.where("server_id", server["id"]).none { it["uid"] == app.uid })
        assertTrue(content.circleInfo == null)
    }

    /** The member clears their nickname in the server from the panel's header; the header shows the account name again. */
    @Test
    fun clearedServerNicknameShowsAccountName() {
        // The cached account nickname is the name the header must fall back to.
        CacheUtil.setUserNickname("tester")
        val owner = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "owner"))
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf("name" to "Raiders", "owner" to owner["id"]!!, "avatar" to "", "background" to ""))
        // The server nickname "Ace" is what the header shows while it is set.
        val me = app.backend.store.table(Store.MEMBERS).insert(linkedMapOf("server_id" to server["id"]!!, "uid" to app.uid, "nickname" to "Ace"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // getCircleMore turning non-null is taken as the sign that the panel has loaded.
        app.until { home.fragments().any { it is CircleContentFragment && it.getCircleMore() != null } }
        val content = home.fragments().first { it is CircleContentFragment } as CircleContentFragment
        assertEquals("Ace", content.mDatabind.txtChat.text.toString())

        content.mDatabind.txtAvatar.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // An empty name clears the server nickname instead of leaving the old one.
        sheet.findViewById<EditText>(R.id.et_server_name).setText("")
        sheet.findViewById<TextView>(R.id.tv_sure).performClick()
        app.until { content.mDatabind.txtChat.text.toString() == "tester" }

        // The stored nickname becomes the empty string while the row stays, and the header then
        // shows the cached account name.
        assertEquals("", me["nickname"])
        assertEquals("tester", content.mDatabind.txtChat.text.toString())
    }
}
