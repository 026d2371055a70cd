/*
 * Checks that both feedback screens save to the feedback table. The activity test fills the
 * content through its data binding and the contact field by id, submits and waits for the activity
 * to finish. It then expects one row with both texts and the current uid. The fragment test hosts
 * the page in a bare activity, gives the page's view a nav controller, submits only the content
 * and waits for a row to appear.
 */
package com.galrodex.zaldador.ui.mine

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ActivityFeedbackBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The user types feedback and a contact; the backend keeps both and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun userSendsFeedback() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        (activity.mDatabind as ActivityFeedbackBindingImpl).contentEditText.setText("The map does not load")
        activity.findViewById<EditText>(R.id.et_contact).setText("qq 12345")
        activity.findViewById<android.view.View>(R.id.tv_submit).performClick()
        app.until { activity.isFinishing }

        val row = app.backend.store.table("feedback").all().single()
        assertEquals("The map does not load", row["content"])
        assertEquals("qq 12345", row["contact"])
        assertEquals(app.uid, row["uid"])
    }

    @Test
    fun feedbackPageSendsTheTypedText() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FeedbackFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Attaching a controller to the page's view lets navigation lookups from that view find
        // one.
        Navigation.setViewNavController(page.requireView(), NavController(host))
        (page.binding as ActivityFeedbackBindingImpl).contentEditText.setText("The map does not load")
        page.requireView().findViewById<android.view.View>(R.id.tv_submit).performClick()
        // The stored row, not the host finishing, is the signal that the submit went through.
        app.until { app.backend.store.table("feedback").all().isNotEmpty() }

        assertEquals("The map does not load", app.backend.store.table("feedback").all().single()["content"])
    }
}
