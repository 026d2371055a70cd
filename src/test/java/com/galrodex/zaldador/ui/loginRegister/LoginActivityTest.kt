/*
 * logIn clears the token, enters a phone and requests a code, then waits until the backend store
 * holds a code for that phone. It types that code and returns the class name of the activity that
 * login starts. newAndKnownAccounts logs one phone in twice. The first login creates the user and
 * goes to SetInformationActivity. A nickname is then set directly on the stored row, and the
 * second login goes to HomeActivity. wrongCodeIsRefused enters a code that differs from the stored
 * one and checks for the error toast, an empty token and no started activity.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.widget.Button
import android.widget.EditText
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Phone and SMS code log in; a new account goes on to its profile, a known one to the home shell. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val app = AppTestRule()

    private fun logIn(phone: String): String? {
        CacheUtil.setToken("")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_login_phone).setText(phone)
        activity.findViewById<Button>(R.id.btn_login_send_code).performClick()
        app.until { app.backend.store.code(phone) != null }
        activity.findViewById<EditText>(R.id.et_login_code).setText(app.backend.store.code(phone))
        activity.findViewById<Button>(R.id.btn_login).performClick()
        var next: String? = null
        // The class name is captured inside the lambda because nextStartedActivity removes the
        // intent, so a later read would return null.
        app.until { shadowOf(activity).nextStartedActivity?.component?.className?.also { next = it } != null }
        return next
    }

    @Test
    fun newAndKnownAccounts() {
        assertEquals(SetInformationActivity::class.java.name, logIn("13900000001"))
        assertEquals(app.backend.store.table(Store.USERS).first("phone", "13900000001")["id"], CacheUtil.getUid())

        // The nickname is the only field changed between the two logins, so it is what sends the
        // second login to HomeActivity.
        app.backend.store.table(Store.USERS).first("phone", "13900000001")["nickname"] = "known"
        assertEquals(HomeActivity::class.java.name, logIn("13900000001"))
    }

    @Test
    fun wrongCodeIsRefused() {
        CacheUtil.setToken("")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_login_phone).setText("13900000002")
        activity.findViewById<Button>(R.id.btn_login_send_code).performClick()
        app.until { app.backend.store.code("13900000002") != null }
        // Uses 0000 unless it happens to equal the real code, and 1111 otherwise, so the typed
        // code always differs from the stored one.
        activity.findViewById<EditText>(R.id.et_login_code).setText("0000".takeIf { it != app.backend.store.code("13900000002") } ?: "1111")
        activity.findViewById<Button>(R.id.btn_login).performClick()
        app.until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("", CacheUtil.getToken())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
