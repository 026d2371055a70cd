package com.galrodex.zaldador.ui.server

import android.widget.EditText
import android.widget.TextView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 29: an invite code finds the server, and joining it from the dialog makes the user a member;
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
        activity.mDatabind.tvJoin.performClick()
        var dialog: JoinServerDialogFragment? = null
        app.until { (activity.supportFragmentManager.findFragmentByTag("joinServer") as? JoinServerDialogFragment)?.also { dialog = it }?.view != null }

        dialog!!.requireView().findViewById<TextView>(R.id.tv_join_circle).performClick()
        app.until { activity.isFinishing }

        val members = app.backend.store.table(Store.MEMBERS).where("server_id", server["id"])
        assertEquals(listOf(app.uid), members.map { it["uid"] })
        assertEquals(true, GApp.bindGameStatusMap[server["id"]])
    }
}
