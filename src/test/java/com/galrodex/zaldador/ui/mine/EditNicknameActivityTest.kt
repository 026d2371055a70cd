/*
 * Tests the nickname editor, opened through open() with the current nickname in a user-info extra.
 * A valid name is typed and the title's operate view is pressed. The activity must then save the
 * name to the user's store row, set a result carrying it and finish. A name with a character off
 * the rule must leave the activity open and the stored nickname unchanged.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Store
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user renames themself; the backend keeps the nickname, and names off the rule are refused. */
@RunWith(RobolectricTestRunner::class)
class EditNicknameActivityTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Each test builds its own activity from the same extra, so the starting nickname is "tester"
     * in both.
     */
    private fun open() = Robolectric.buildActivity(
        EditNicknameActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EditNicknameActivity::class.java)
            .putExtra("USER_INFO", UserInfoBean(nickname = "tester"))
    ).setup().get()

    @Test
    fun userRenamesThemself() {
        val activity = open()
        // Chinese characters mixed with Latin letters must pass the rule.
        activity.findViewById<EditText>(R.id.etNickname).setText("新名字ab")
        activity.findViewById<View>(R.id.tvTitleOperate).performClick()
        app.until { activity.isFinishing }

        assertEquals("新名字ab", app.backend.store.table(Store.USERS).first("id", app.uid)!!["nickname"])
        // The exact result code is checked along with the NICKNAME extra.
        assertEquals(10038, shadowOf(activity).resultCode)
        assertEquals("新名字ab", shadowOf(activity).resultIntent.getStringExtra("NICKNAME"))
    }

    @Test
    fun namesOffTheRuleAreRefused() {
        val activity = open()
        // The underscore is what puts this name off the rule.
        activity.findViewById<EditText>(R.id.etNickname).setText("a_b")
        activity.findViewById<View>(R.id.tvTitleOperate).performClick()
        // The refusal is checked right after the click, with no wait before it.
        assertFalse(activity.isFinishing)
        assertEquals("tester", app.backend.store.table(Store.USERS).first("id", app.uid)!!["nickname"])
    }
}
