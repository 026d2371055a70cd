/*
 * bindQQ signs a QQ account in through UMShareAPI with the given open id, a nickname of "qq" plus
 * that id, and gender_type 2. It then taps the QQ login button and checks that login starts
 * PhoneBindActivity. Next it enters the phone, waits for the code row to show, types the store's
 * code and returns the intent that the bind screen starts. The first call uses a phone with no
 * account and expects SetInformationActivity with the QQ nickname and gender in its extras. The
 * second call uses 13800000000 and expects MainActivity, with the cached uid equal to app.uid.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.MainActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A QQ login hands its account to the phone binding; the bound phone's account keeps the QQ
 * open id, and a new account goes on to its profile with the QQ nickname, a known one to the shell.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneBindActivityTest {
    @get:Rule
    val app = AppTestRule()

    private fun bindQQ(openId: String, phone: String): Intent? {
        CacheUtil.setToken("")
        UMShareAPI.signIn(SHARE_MEDIA.QQ, mapOf("openid" to openId, "nickname" to "qq$openId", "gender_type" to "2"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.btn_login_qq).performClick()
        var next: Intent? = null
        app.until { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(PhoneBindActivity::class.java.name, next?.component?.className)

        val bind = Robolectric.buildActivity(PhoneBindActivity::class.java, next).setup().get()
        bind.findViewById<EditText>(R.id.et_phone).setText(phone)
        bind.findViewById<Button>(R.id.btn_get_code).performClick()
        // The code field is filled only once ll_code is visible, which happens after the code
        // request.
        app.until { bind.findViewById<View>(R.id.ll_code).visibility == View.VISIBLE }
        bind.findViewById<EditText>(R.id.cet_code).setText(app.backend.store.code(phone))
        bind.findViewById<Button>(R.id.btn_verify_code).performClick()
        // Cleared so the wait below sees only the bind screen's intent, not the one from login.
        next = null
        app.until { shadowOf(bind).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun bindAPhoneToAQQAccount() {
        val profile = bindQQ("A1", "13900000003")
        assertEquals(SetInformationActivity::class.java.name, profile?.component?.className)
        assertEquals(listOf("qqA1", "2"), listOf(profile?.getStringExtra("KEY_NICKNAME"), profile?.getStringExtra("KEY_GENDER")))
        assertEquals("A1", app.backend.store.table(Store.USERS).first("phone", "13900000003")["qq_open_id"])

        // This phone is expected to belong to the test user's own account, because the cached uid
        // must then equal app.uid.
        assertEquals(MainActivity::class.java.name, bindQQ("B2", "13800000000")?.component?.className)
        assertEquals(app.uid, CacheUtil.getUid())
    }
}
