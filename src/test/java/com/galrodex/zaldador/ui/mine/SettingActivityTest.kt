/*
 * Covers the settings activity, which settings() builds fresh for each test. Logging out is
 * confirmed through the dialog's sure view, and must empty the cached token, start the login
 * screen with the clear-task flag and start nothing else. The second test opens the about page and
 * checks that its agreement entry launches the web screen. It then picks a mode on the mode screen
 * while observing the restart event. Finally it types a new host into the host dialog and confirms
 * it; findEdit locates that dialog's text field by walking its view tree.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.mine.setting.ModeSwitchActivity
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.util.CacheUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings hub's about page, mode switch and host dialog, and logging out. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val app = AppTestRule()

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun logOut() {
        val activity = settings()
        activity.findViewById<View>(R.id.tv_logout).performClick()
        // The confirm dialog may appear only after the click's posted work runs, so the test waits
        // for it to show.
        app.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_sure).performClick()
        app.until { activity.isFinishing }

        assertEquals("", CacheUtil.getToken())
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Masking with the flag checks that it is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The queue is empty after taking the login intent, so logging out starts no second
        // screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aboutModeAndHost() {
        val activity = settings()
        activity.findViewById<View>(R.id.tv_about).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        about.findViewById<View>(R.id.tv_user_agreement).performClick()
        val web = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        // The agreement URL may sit under any extras key, so every value is checked.
        assertEquals(true, web.extras!!.keySet().any { web.extras!!.get(it) == "https://h5.sample.example/agreement" })

        activity.findViewById<View>(R.id.tv_mode_switch).performClick()
        val mode = Robolectric.buildActivity(ModeSwitchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        var restart: Boolean? = null
        // The observer is registered before the mode is picked, so the posted restart value is
        // caught.
        LiveEventBus.get("BUS_KEY_RESTART_APP", Boolean::class.java).observeForever { restart = it }
        mode.findViewById<View>(R.id.rb_dracula).performClick()
        app.until { restart != null }
        // Picking this mode must store app mode 2, post a restart value of true and finish the
        // mode screen.
        assertEquals(listOf(2, true, true), listOf(CacheUtil.getAppMode(), restart, mode.isFinishing))

        activity.findViewById<View>(R.id.tv_host).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The host is the backend's base URL with a dev/ path added, so it differs from the
        // current base URL and its adoption shows in NetworkUtil.baseUrl.
        val host = app.backend.baseUrl() + "dev/"
        findEdit(dialog.window!!.decorView)!!.setText(host)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.until { NetworkUtil.baseUrl == host }
        assertEquals(host, NetworkUtil.baseUrl)
    }

    /**
     * Walks the tree depth first in child order and returns the first EditText it meets, or null
     * if there is none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
