/*
 * Checks the vote form: the activity is opened with a group id extra, then given a title and two
 * options and submitted through its submit view. The first submit uses options that differ only by
 * a trailing space and must store nothing. After the second option is changed, the next submit
 * must finish the activity and write one row to the votes table. That row carries the title, both
 * options in form order and the group id from the intent.
 */
package com.galrodex.zaldador.ui.message.collect

import android.content.Intent
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A vote with a title and two options is sent to the group; repeated options are refused first. */
@RunWith(RobolectricTestRunner::class)
class CreateCollectOptionActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun voteSentToGroup() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateCollectOptionActivity::class.java)
            .putExtra("KEY_GROUP_ID", "g53").putExtra("KEY_MYS_GROUP_ID", "")
        val activity = Robolectric.buildActivity(CreateCollectOptionActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_title).setText("Raid night")
        val options = activity.findViewById<ViewGroup>(R.id.ll_option_container)
        fun option(i: Int) = options.getChildAt(i).findViewById<EditText>(R.id.et_option)
        option(0).setText("Friday")
        // The trailing space is the only difference, so the test expects option text to be
        // compared without it and the pair to be refused.
        option(1).setText("Friday ")
        val submit = activity.findViewById<TextView>(R.id.tv_submit)
        submit.performClick()
        app.until { false }
        assertTrue(app.backend.store.table("votes").all().isEmpty())

        option(1).setText("Saturday")
        submit.performClick()
        // The activity finishing is taken as the sign that the vote was accepted, before the table
        // is read.
        app.until { activity.isFinishing }

        val vote = app.backend.store.table("votes").all().single()
        assertEquals("Raid night", vote["title"])
        // Options are stored in the order of the option rows, first row first.
        assertEquals(listOf("Friday", "Saturday"), vote["options"])
        assertEquals("g53", vote["im_group_id"])
    }
}
