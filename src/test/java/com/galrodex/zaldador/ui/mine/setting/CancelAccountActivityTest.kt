/*
 * Opens CancelAccountActivity, taps the close button, confirms in the dialog and waits for the
 * activity to finish. It then checks the user row, the cached token, the start of LoginActivity,
 * and a raw call to the backend made with the old token.
 */
package com.galrodex.zaldador.ui.mine.setting

import android.content.Intent
import android.view.View
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Closing the account erases it, ends the session on this device, and its old token no longer logs in. */
@RunWith(RobolectricTestRunner::class)
class CancelAccountActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun closeTheAccount() {
        // Saved before the flow runs, because the cache holds an empty token once the account is
        // closed.
        val oldToken = CacheUtil.getToken()
        val activity = Robolectric.buildActivity(CancelAccountActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cancel_account_button).performClick()
        app.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_sure).performClick()
        app.until { activity.isFinishing }

        assertEquals(null, app.backend.store.table(Store.USERS).get(app.uid))
        assertEquals("", CacheUtil.getToken())
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Masking with the flag checks only that bit, so other flags on the intent do not affect
        // the result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val call = URL(app.backend.baseUrl() + "user/v1/base_info").openConnection() as HttpURLConnection
        call.setRequestProperty("token", oldToken)
        // getInputStream reads only a non-error HTTP status, so the rejection is expected as a 401
        // code inside the JSON body.
        assertTrue(call.inputStream.reader().readText().contains("\"code\":401"))
    }
}
