/*
 * Seeds two avatar URLs, logs a new phone in through LoginActivity with the store's code, and
 * opens SetInformationActivity from the intent that login starts. Once the nickname field is
 * filled and the second avatar row exists, the test reads the prefilled nickname, taps the second
 * avatar and presses done. It expects RecommendServerActivity next. The user row must hold that
 * nickname, the second URL and gender 1, and the cached nickname must match.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.RecommendServerActivity
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new account from the phone login gets a random nickname and picks an avatar; the profile is saved, then the servers. */
@RunWith(RobolectricTestRunner::class)
class SetInformationActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun finishANewProfile() {
        listOf("http://127.0.0.1/a1.png", "http://127.0.0.1/a2.png").forEach {
            app.backend.store.table(Store.REGISTER_AVATARS).insert(linkedMapOf<String, Any>("url" to it))
        }
        CacheUtil.setToken("")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_login_phone).setText("13900000004")
        login.findViewById<Button>(R.id.btn_login_send_code).performClick()
        app.until { app.backend.store.code("13900000004") != null }
        login.findViewById<EditText>(R.id.et_login_code).setText(app.backend.store.code("13900000004"))
        login.findViewById<Button>(R.id.btn_login).performClick()
        var next: android.content.Intent? = null
        app.until { shadowOf(login).nextStartedActivity?.also { next = it } != null }

        val activity = Robolectric.buildActivity(SetInformationActivity::class.java, next).setup().get()
        val nickname = activity.findViewById<EditText>(R.id.et_nickname)
        val avatars = activity.findViewById<RecyclerView>(R.id.rv_avatar)
        // The test never types a nickname, so the value saved must be the prefilled one. It is
        // read only once the field is non-empty.
        app.until { nickname.text.isNotEmpty() && avatars.findViewHolderForAdapterPosition(1) != null }
        val name = nickname.text.toString()
        // Position 1 is the second avatar row, so the saved avatar must be a2.png.
        avatars.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<Button>(R.id.btn_done).performClick()
        next = null
        app.until { shadowOf(activity).nextStartedActivity?.also { next = it } != null }

        assertEquals(RecommendServerActivity::class.java.name, next?.component?.className)
        val user = app.backend.store.table(Store.USERS).first("phone", "13900000004")
        // gender is compared as the Int 1, even though the test never sets it.
        assertEquals(listOf<Any?>(name, "http://127.0.0.1/a2.png", 1), listOf(user["nickname"], user["avatar"], user["gender"]))
        assertEquals(name, CacheUtil.getUserNickname())
    }
}
