package com.galrodex.zaldador.ui.server

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.server.leftPanel.NoServerDefaultFragment
import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An invite code finds the server, and joining it from the dialog makes the user a member;
 * a role the user already bound to the server is reported, so no bind alert follows.
 */
@RunWith(RobolectricTestRunner::class)
class JoinCircleActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun joinByInviteCode() {
        val owner = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "owner"))
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to owner["id"]!!))
        app.backend.store.table("game_accounts").insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to server["id"]!!))
        val activity = Robolectric.buildActivity(JoinCircleActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_search).setText(server["id"] as String)
        activity.findViewById<View>(R.id.tv_join_circle).performClick()
        var dialog: JoinServerDialogFragment? = null
        app.until { (activity.supportFragmentManager.findFragmentByTag("joinServer") as? JoinServerDialogFragment)?.also { dialog = it }?.view != null }

        dialog!!.requireView().findViewById<TextView>(R.id.tv_join_circle).performClick()
        app.until { activity.isFinishing }

        val members = app.backend.store.table(Store.MEMBERS).where("server_id", server["id"])
        assertEquals(listOf(app.uid), members.map { it["uid"] })
        assertEquals(true, GApp.bindGameStatusMap[server["id"]])
    }

    /** A recommended server's row joins it by its own join button. */
    @Test
    fun joinRecommendedServer() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to "0"))
        val activity = Robolectric.buildActivity(JoinCircleActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_recommend_server)
        app.until { list.findViewHolderForAdapterPosition(0) != null }

        tapAsUser(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_join_circle))
        val members = app.backend.store.table(Store.MEMBERS)
        app.until { members.where("server_id", server["id"]).isNotEmpty() }
        assertEquals(listOf(app.uid), members.where("server_id", server["id"]).map { it["uid"] })
    }

    private fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

    /** With no server the circle tab shows the join pane: a typed code, then its join icon, finds the server to join. */
    @Test
    fun joinFromTheNoServerPane() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to "0"))
        app.backend.store.table("game_accounts").insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to server["id"]!!))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun pane() = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }
            .firstOrNull { it is NoServerDefaultFragment && it.view != null }
        // The list may answer twice (a sticky switch event left by an earlier test asks again), putting a new
        // pane in place: the code is typed and joined on the pane that shows until its dialog opens.
        var typedIn: Fragment? = null
        var dialog: JoinServerDialogFragment? = null
        app.until {
            val pane = pane() ?: return@until false
            if (pane !== typedIn) {
                typedIn = pane
                pane.requireView().findViewById<EditText>(R.id.et_search).setText(server["id"] as String)
                val join = pane.requireView().findViewById<View>(R.id.iv_join)
                assertEquals(View.VISIBLE, join.visibility)
                join.performClick()
            }
            (pane.childFragmentManager.findFragmentByTag("joinServer") as? JoinServerDialogFragment)?.also { dialog = it }?.view != null
        }

        dialog!!.requireView().findViewById<TextView>(R.id.tv_join_circle).performClick()
        val members = app.backend.store.table(Store.MEMBERS)
        app.until { members.where("server_id", server["id"]).isNotEmpty() }
        assertEquals(listOf(app.uid), members.where("server_id", server["id"]).map { it["uid"] })
    }

    /** The join sheet of a found server survives a rotation without a crash: the screen shows it again, once, with the server. */
    @Test
    fun joinSheetShowsTheServerAfterRotation() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to "0"))
        val controller = Robolectric.buildActivity(JoinCircleActivity::class.java).setup()
        controller.get().findViewById<EditText>(R.id.et_search).setText(server["id"] as String)
        controller.get().findViewById<View>(R.id.tv_join_circle).performClick()
        app.until { controller.get().supportFragmentManager.findFragmentByTag("joinServer")?.view != null }

        controller.recreate()
        fun sheets() = controller.get().supportFragmentManager.fragments.filterIsInstance<JoinServerDialogFragment>()
        app.until { sheets().size == 1 && sheets()[0].view != null }
        assertEquals("Raiders", sheets().single().requireView().findViewById<TextView>(R.id.tv_circle_name).text.toString())
    }
}
