package com.galrodex.zaldador.ui.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13: from the Mine tab the nickname is changed; the avatar stays, and the tab shows the new name. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun renameFromTheMineTab() {
        app.backend.store.table(Store.USERS).get(app.uid)!!["avatar"] = "http://127.0.0.1/me.png"
        CacheUtil.setAvatarUrl("http://127.0.0.1/me.png")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        host.findViewById<View>(R.id.tv_mine_personal_info).performClick()

        val activity = Robolectric.buildActivity(PersonalInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        app.until { activity.binding.etNickname.text.toString() == "tester" }
        activity.binding.etNickname.setText("renamed")
        activity.binding.tvSave.performClick()
        app.until { activity.isFinishing }

        val user = app.backend.store.table(Store.USERS).get(app.uid)!!
        assertEquals(listOf<Any?>("renamed", "http://127.0.0.1/me.png"), listOf(user["nickname"], user["avatar"]))
        assertEquals("http://127.0.0.1/me.png", CacheUtil.getAvatarUrl())
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().let {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
            assertEquals("renamed", it.findViewById<TextView>(R.id.tv_mine_nickname).text.toString())
        }
    }
}
