/*
 * Makes the user a member of a new server who clocked in yesterday, opens HomeActivity and waits
 * until a CircleContentFragment has its circle info. It then calls robotSign for the server
 * through JSBridgeInterface, waits for the AttendanceInfo dialog in that fragment's child manager,
 * and checks both the days shown and the store.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.CircleContentFragment
import com.galrodex.zaldador.ui.web.JSBridgeInterface
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A server's web page signs the user in with the clock-in robot; the attendance dialog tells the days. */
@RunWith(RobolectricTestRunner::class)
class AttendanceInfoDialogFragmentTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Gathers the fragments two and three levels under the activity: the children of each top
     * fragment, then each of those together with its own children.
     */
    private fun HomeActivity.fragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }

    @Test
    fun robotSignShowsAttendance() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid, "avatar" to "", "background" to ""))
        val id = server["id"] as String
        app.backend.store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to id, "uid" to app.uid, "nickname" to ""))
        // Yesterday's clock-in plus the one robotSign adds gives the count of 2 asserted below.
        val yesterday = java.time.LocalDate.now().minusDays(1).toString()
        app.backend.store.table("clockins").insert(linkedMapOf<String, Any>("server_id" to id, "uid" to app.uid, "day" to yesterday))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.until { home.fragments().any { it is CircleContentFragment && it.circleInfo != null } }
        val content = home.fragments().first { it is CircleContentFragment } as CircleContentFragment

        JSBridgeInterface(null).robotSign(id)
        // The dialog is looked up in the content fragment's own child manager, under the tag
        // AttendanceInfo.
        app.until { content.childFragmentManager.findFragmentByTag("AttendanceInfo")?.view != null }

        val dialog = content.childFragmentManager.findFragmentByTag("AttendanceInfo")!!.requireView()
        assertEquals(content.getString(R.string.attendance_days, 2), dialog.findViewById<TextView>(R.id.tv_clockin_days).text.toString())
        assertEquals(2, app.backend.store.table("clockins").where("uid", app.uid).size)
    }
}
