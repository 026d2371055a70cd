/*
 * submit opens ResetPasswordActivity, drains the main looper, fills both password fields and taps
 * modify. Matching passwords must finish the activity and store the password on the test user's
 * row. For a mismatch the looper is idled with short sleeps for about half a second, after which
 * the activity must still be open and the stored password still null.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A logged-in user changes the password; both fields must match. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {
    @get:Rule
    val app = AppTestRule()

    private fun submit(password: String, again: String): ResetPasswordActivity {
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // Idling first lets work posted during setup run before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<EditText>(R.id.et_password_again).setText(again)
        activity.findViewById<View>(R.id.btn_modify_password).performClick()
        return activity
    }

    @Test
    fun passwordIsChanged() {
        val activity = submit("abc1234", "abc1234")
        app.until { activity.isFinishing }
        assertEquals("abc1234", app.backend.store.table(Store.USERS).get(app.uid)["password"])
    }

    @Test
    fun differentPasswordsAreRefused() {
        val activity = submit("abc1234", "abc12345")
        // A fixed fifty rounds of idling and a 10 ms sleep are used, because there is no event to
        // wait for when nothing should happen.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(activity.isFinishing)
        assertNull(app.backend.store.table(Store.USERS).get(app.uid)["password"])
    }
}
