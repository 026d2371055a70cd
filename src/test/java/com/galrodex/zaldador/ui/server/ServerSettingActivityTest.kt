/*
 * Walks an owner's rename across the home shell, ServerSettingActivity, ServerInfoActivity and
 * SetServerNameDlg. Each activity is built from the intent the previous one recorded through its
 * shadow, so extras come from the app's own launch code. After the dialog confirms, the test
 * checks the stored circle row, the info and settings screens, and, back in the shell, both
 * CircleContentFragment's channel name and the server list adapter.
 */
package com.galrodex.zaldador.ui.server

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.CircleContentFragment
import com.galrodex.zaldador.ui.server.leftPanel.LeftListFragment
import com.galrodex.zaldador.widget.dialog.SetServerNameDlg
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the server's panel the owner opens its settings, then its info, and renames it in
 * the name dialog; the backend keeps the name, and the settings screen and the shell show it.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSettingActivityTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Flattens two levels of nesting: the children of each top-level fragment, then each of those
     * together with its own children. This lets CircleContentFragment be found where it sits
     * inside the shell.
     */
    private fun HomeActivity.fragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }

    @Test
    fun ownerRenamesServerFromItsSettings() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Old", "owner" to app.uid, "avatar" to "", "background" to ""))
        // The membership row is what lets the shell list this circle for the test user.
        app.backend.store.table(Store.MEMBERS).insert(linkedMapOf("server_id" to server["id"]!!, "uid" to app.uid, "nickname" to ""))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The banner is tapped only after the content fragment has loaded circleInfo.
        app.until { home.fragments().any { it is CircleContentFragment && it.circleInfo != null } }
        (home.fragments().first { it is CircleContentFragment } as CircleContentFragment).mDatabind.txtBanner.performClick()
        // The settings screen is built from the intent the banner click started.
        val settings = Robolectric.buildActivity(ServerSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        settings.findViewById<TextView>(R.id.tv_server_name).let { assertEquals("Old", it.text.toString()) }
        // The first child of ll_server_info is the entry that opens the info screen.
        val serverInfo = settings.findViewById<android.view.ViewGroup>(R.id.ll_server_info).getChildAt(0)
        serverInfo.performClick()
        val info = Robolectric.buildActivity(ServerInfoActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        app.until { info.findViewById<TextView>(R.id.mediumTextView8).text.toString() == "Old" }
        (info.findViewById<TextView>(R.id.mediumTextView8).parent as android.view.View).performClick()
        // The name dialog appears asynchronously after the click, so the test waits for it.
        app.until { ShadowDialog.getLatestDialog() is SetServerNameDlg }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_server_name).setText("New name")
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        // The settings screen did not open the dialog itself, so its label changing shows that the
        // new name reached an earlier screen.
        app.until { settings.findViewById<TextView>(R.id.tv_server_name).text.toString() == "New name" }

        // server is the row map returned by insert, and the test expects the backend to update
        // that same map.
        assertEquals("New name", server["name"])
        assertEquals("New name", info.findViewById<TextView>(R.id.mediumTextView8).text.toString())
        assertEquals("New name", settings.findViewById<TextView>(R.id.tv_server_name).text.toString())
        // the shell's server list and channel panel show the new name too
        val content = home.fragments().first { it is CircleContentFragment } as CircleContentFragment
        app.until { content.mDatabind.channelName.text.toString() == "New name" }
        assertEquals("New name", content.mDatabind.channelName.text.toString())
        // The list holds exactly one entry because the user belongs to only this circle.
        assertEquals(listOf("New name"), (home.findViewById<RecyclerView>(R.id.rv_server_list).adapter as LeftListFragment.ServerAdapter).data.map { it.name })
    }
}
