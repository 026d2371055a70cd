/*
 * Each test hosts a ServerHomeFragment in a bare FragmentActivity at the phone size set below, and
 * seeds the store reached through the rule's backend beforehand, using welfareServer for the
 * server, membership and banner rows. Views and dialogs appear only after asynchronous loads, so
 * each step polls with app.until before it asserts. The first test traces one sign-in from banner
 * to result dialog and back, checking the rows written to the store; the second only opens the
 * welfare and recreates the activity.
 */
package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.game.ui.GameArchiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The server home's sign-in banner opens the daily welfare at the days signed in a row; "get" signs in for
 * today and shows that day's reward, which its 知道了 closes, and with no role bound the role line opens the game
 * archive. On a phone's screen the week's days, "get" and the close icon all fit in the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class DayWelfareDialogTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun signInFromTheWelfareBanner() {
        val store = app.backend.store
        val serverId = welfareServer()
        for (day in 1..3) store.table("clockin_rewards").insert(linkedMapOf<String, Any>("server_id" to serverId, "day" to day,
            "type" to 1, "value" to day * 10, "icon" to "", "description" to "${day * 10} gold"))
        // ISO dates for yesterday and today; only yesterday is stored as clocked in, so the streak
        // shown is 1 and signing in today lands on day 2.
        val days = listOf(LocalDate.now().minusDays(1).toString(), LocalDate.now().toString())
        store.table("clockins").insert(linkedMapOf<String, Any>("server_id" to serverId, "uid" to app.uid, "day" to days[0]))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = ServerHomeFragment.newInstance(serverId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val banners = activity.findViewById<LinearLayout>(R.id.ll_welfare_container)
        // The banner row loads after the fragment is added; exactly one child is expected because
        // welfareServer seeds exactly one banner.
        app.until { banners.childCount == 1 }

        banners.getChildAt(0).performClick()
        var dialog: DayWelfareDialog? = null
        // The dialog is a child fragment of the home, found by the tag "dayWelfare"; the loop both
        // captures it and waits until its view is created.
        app.until { (home.childFragmentManager.findFragmentByTag("dayWelfare") as? DayWelfareDialog)?.also { dialog = it }?.view != null }
        val view = dialog!!.requireView()
        // Only yesterday's clock-in row exists, so the streak reads 1 before "get" is tapped.
        assertEquals("1", view.findViewById<TextView>(R.id.tv_already_sign_days).text.toString())
        tapAsUser(view.findViewById(R.id.btn_get))
        // The result is a plain Dialog rather than a fragment, so it is found through
        // Robolectric's record of the latest dialog shown.
        app.until { ShadowDialog.getLatestDialog() is SignResultDialog }

        val result = ShadowDialog.getLatestDialog()
        assertEquals("20 gold", result.findViewById<TextView>(R.id.tv_rewards).text.toString())
        // The button is found by its text in the dialog's window; single() fails the test if no
        // view, or more than one, carries 知道了.
        val gotIt = ArrayList<View>().also { result.window!!.decorView.findViewsWithText(it, "知道了", View.FIND_VIEWS_WITH_TEXT) }
        tapAsUser(gotIt.single())
        assertFalse(result.isShowing)
        assertEquals(days, store.table("clockins").all().map { it["day"] })
        // Once today is signed in, "get" stays disabled while the dialog is still open.
        assertFalse(view.findViewById<View>(R.id.btn_get).isEnabled)
        tapAsUser(view.findViewById(R.id.tv_role))
        // No role row is seeded for the user, so tapping the role line starts GameArchiveActivity,
        // read from the activity's shadow.
        assertEquals(GameArchiveActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        tapAsUser(view.findViewById(R.id.closeIv))
        // Dismissal removes the fragment asynchronously, so the test waits before asserting the
        // tag is gone.
        app.until { home.childFragmentManager.findFragmentByTag("dayWelfare") == null }
        assertEquals(null, home.childFragmentManager.findFragmentByTag("dayWelfare"))
    }

    /** The daily welfare closes, without a crash, when the screen rotates. */
    @Test
    fun welfareClosesOnRotation() {
        val serverId = welfareServer()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ServerHomeFragment.newInstance(serverId)).commitNow()
        val banners = controller.get().findViewById<LinearLayout>(R.id.ll_welfare_container)
        app.until { banners.childCount == 1 }
        banners.getChildAt(0).performClick()
        // Looks the dialog up afresh on each call through controller.get(), because after recreate
        // the activity and its fragments are new instances and a kept reference would point at the
        // destroyed ones.
        fun welfare() = controller.get().supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.findFragmentByTag("dayWelfare")
        app.until { welfare()?.view != null }

        // Recreating the activity goes through the same destroy and restore as a rotation; the
        // restored home must come back without the welfare dialog.
        controller.recreate()
        app.until { welfare() == null }
        assertNull(welfare())
    }

    /** A server the user is in, showing a daily-welfare banner. */
    private fun welfareServer(): String {
        val store = app.backend.store
        // insert returns the stored row with its generated "id", which the tests use as the server
        // id.
        val serverId = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Dragon Vale", "owner" to app.uid))["id"] as String
        store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to serverId, "uid" to app.uid))
        // Tests wait for exactly one child in the banner container, so seeding a second banner
        // here would break those waits.
        store.table("welfare_banners").insert(linkedMapOf<String, Any>("server_id" to serverId, "type" to 1,
            "explanation" to "Daily gifts", "url_type" to 0, "url" to "", "cumulative" to true))
        return serverId
    }
}
