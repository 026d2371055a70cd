/*
 * Both tests seed the store with a circle owned by the rule's user and one server function that
 * carries a red-dot id. They host ServerHomeFragment in a bare FragmentActivity and wait until the
 * dot shows. For a logged-in user, a tap must store a red_dots row for that user, dot and server,
 * hide the dot, and start WebActivity with the function's skip URL. For a visitor, whose user
 * token is emptied and who is given a visitor token, the same tap must start LoginActivity and
 * leave the dot visible.
 */
package com.galrodex.zaldador.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A server's home shows its functions with their red dots; a tap clears the dot and opens the function's
 * page. A visitor is sent to log in by a function that is not open to visitors.
 */
@RunWith(RobolectricTestRunner::class)
class ServerHomeFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun tapAFunctionWithARedDot() {
        val store = app.backend.store
        // insert returns the stored row, and its generated id becomes the server id that the
        // fragment and the function row refer to.
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        store.table("server_functions").insert(linkedMapOf<String, Any>("server_id" to serverId, "function_id" to 1,
            "name" to "Wiki", "type" to 5, "skip_url" to "https://wiki.example/dragon", "red_dot_id" to "wiki-new"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ServerHomeFragment.newInstance(serverId)).commitNow()
        // The dot turning visible shows the function list has been loaded and bound. Before that,
        // redIv may not exist yet, hence the safe call.
        app.until { activity.findViewById<View>(R.id.redIv)?.visibility == View.VISIBLE }
        assertEquals("Dragon Vale", activity.findViewById<TextView>(R.id.tv_circle_base_member).text.toString())
        assertEquals("Wiki", activity.findViewById<TextView>(R.id.tvFun).text.toString())

        activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Both the stored row and the hidden dot are awaited, because clearing reaches the store
        // and the view only after idling.
        app.until { store.table("red_dots").all().isNotEmpty() && activity.findViewById<View>(R.id.redIv).visibility == View.INVISIBLE }

        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.redIv).visibility)
        // The single stored row must name this user, this dot id and this server.
        assertEquals(listOf(app.uid, "wiki-new", serverId), store.table("red_dots").all().single().let { listOf(it["uid"], it["red_dot_id"], it["server_id"]) })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
        assertEquals("https://wiki.example/dragon", opened.getStringExtra("KEY_WEB_URL"))
    }

    @Test
    fun aVisitorLogsInFirst() {
        val store = app.backend.store
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        store.table("server_functions").insert(linkedMapOf<String, Any>("server_id" to serverId, "name" to "Welfare",
            "type" to 6, "skip_url" to "https://welfare.example/", "red_dot_id" to "welfare-new"))
        // An empty user token together with a visitor token issued for no user makes this session
        // a visitor's.
        CacheUtil.setToken("")
        CacheUtil.setVisitorToken(store.issueToken(null))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ServerHomeFragment.newInstance(serverId)).commitNow()
        app.until { activity.findViewById<View>(R.id.redIv)?.visibility == View.VISIBLE }

        activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // This is checked straight after the click with no idling, so the login must be started
        // within the click handling itself.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The visitor's tap must not clear the dot.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.redIv).visibility)
    }
}
