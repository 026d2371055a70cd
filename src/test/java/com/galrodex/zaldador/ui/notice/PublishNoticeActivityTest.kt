/*
 * Drives PublishNoticeActivity twice through open. The first run passes TYPE 1 and a server id and
 * publishes new text. The second passes TYPE 2 and a NoticeBean for the stored notice and changes
 * its text. Each run taps the title, waits for the activity to finish, then checks the store and
 * the result code.
 */
package com.galrodex.zaldador.ui.notice

import android.content.Intent
import android.widget.EditText
import backend.Store
import com.galrodex.model.bean.NoticeBean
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

/** A notice is published to the server and then edited; leaving a draft unsent asks first. */
@RunWith(RobolectricTestRunner::class)
class PublishNoticeActivityTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Builds the start intent from the caller's extras, then creates, starts and resumes the
     * activity.
     */
    private fun open(extras: Intent.() -> Unit): PublishNoticeActivity =
        Robolectric.buildActivity(PublishNoticeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PublishNoticeActivity::class.java).apply(extras)).setup().get()

    @Test
    fun publishThenEdit() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        val publish = open { putExtra("TYPE", 1); putExtra("KEY_CIRCLE_ID", server["id"] as String) }
        publish.findViewById<EditText>(R.id.et_notice).setText("Raid at nine")
        publish.onBackPressed()
        // Back with unsent text must leave the screen running, so publishing goes on from the same
        // activity.
        assertFalse(publish.isFinishing)
        publish.mDatabind.titleText.performClick()
        app.until { publish.isFinishing }
        // single() also fails if publishing stored no notice or more than one.
        val notice = app.backend.store.table("notices").all().single()
        assertEquals(listOf(server["id"], "Raid at nine"), listOf(notice["cid"], notice["content"]))
        // 10014 is the result code expected after a new notice, and 10012 the one expected after
        // an edit.
        assertEquals(10014, shadowOf(publish).resultCode)

        // The NoticeBean carries the stored id and text, and the field must come up prefilled with
        // that text.
        val edit = open { putExtra("TYPE", 2); putExtra("NOTICE", NoticeBean(notice["id"] as String, "Raid at nine")) }
        assertEquals("Raid at nine", edit.findViewById<EditText>(R.id.et_notice).text.toString())
        edit.findViewById<EditText>(R.id.et_notice).setText("Raid at ten")
        edit.mDatabind.titleText.performClick()
        app.until { edit.isFinishing }
        assertEquals("Raid at ten", notice["content"])
        assertEquals(10012, shadowOf(edit).resultCode)
    }
}
