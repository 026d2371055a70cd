/*
 * Clears the token, opens LoginActivity and follows each started intent through the three FindPwd
 * activities, building each activity from the previous one's nextStartedActivity. The SMS code is
 * read back from the backend store by phone number. Each step waits on the next started intent
 * rather than on view state. The test ends by checking that the last step starts LoginActivity and
 * that the stored user with that phone has the new password.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.widget.EditText
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.databinding.ActivityFindPwdThirdBinding
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the login screen's link, a forgotten password is reset in three steps: the phone gets a code, the code is verified, a new password is set. */
@RunWith(RobolectricTestRunner::class)
class FindPwdActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun resetAForgottenPassword() {
        CacheUtil.setToken("")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.tv_login_forget_pwd).performClick()
        val first = Robolectric.buildActivity(FindPwdFirstActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        first.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        tapAsUser(first.findViewById(R.id.btn_send_code))
        // next is captured inside the until lambda because Robolectric's nextStartedActivity
        // removes the intent it returns. A second read would give null.
        var next: android.content.Intent? = null
        app.until { shadowOf(first).nextStartedActivity?.also { next = it } != null }

        val second = Robolectric.buildActivity(FindPwdSecondActivity::class.java, next).setup().get()
        second.findViewById<EditText>(R.id.cet_code).setText(app.backend.store.code("13800000000"))
        tapAsUser(second.findViewById(R.id.btn_verify_code))
        // Reset so that the wait cannot pass on the previous step's intent.
        next = null
        app.until { shadowOf(second).nextStartedActivity?.also { next = it } != null }

        val third = Robolectric.buildActivity(FindPwdThirdActivity::class.java, next).setup().get()
        third.findViewById<EditText>(R.id.et_password).setText("newpass1")
        third.findViewById<EditText>(R.id.et_password_again).setText("newpass1")
        (third.mDatabind as ActivityFindPwdThirdBinding).button.performClick()
        next = null
        // Reset again for the same reason before waiting on the third step.
        app.until { shadowOf(third).nextStartedActivity?.also { next = it } != null }

        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertEquals("newpass1", app.backend.store.table(Store.USERS).first("phone", "13800000000")!!["password"])
    }
}
