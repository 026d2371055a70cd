/*
 * Seeds one report type, starts CircleReportReasonActivity for object post-1 of type 2, and taps
 * the first reason once the list has items. The description screen is built from the started
 * intent, given a reason text and submitted. Once it finishes, the single stored report must carry
 * the object, type, reason id, text and user.
 */
package com.galrodex.zaldador.ui.server

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user reports a post: picks a reason, describes it, and the backend keeps the report. */
@RunWith(RobolectricTestRunner::class)
class CircleReportActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun userReportsAPost() {
        app.backend.store.table("report_types").insert(linkedMapOf<String, Any>("type_id" to 3, "describe" to "Spam"))
        val start = Intent(ApplicationProvider.getApplicationContext(), CircleReportReasonActivity::class.java)
            .putExtra(CircleReportReasonActivity.objectIdKey, "post-1")
            .putExtra(CircleReportReasonActivity.objectTypeKey, "2")
        val reasons = Robolectric.buildActivity(CircleReportReasonActivity::class.java, start).setup().get()
        val list = reasons.findViewById<RecyclerView>(R.id.rv_reason_list)
        // Only the item count is awaited here. The rows still need a layout before they get view
        // holders.
        app.until { (list.adapter?.itemCount ?: 0) > 0 }
        // The test's clock does not run frames, so the list is laid out by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // The size of 1080 by 1920 only has to leave room for the first row.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The reason screen's started intent carries the chosen reason on to the description
        // screen.
        val describe = shadowOf(reasons).nextStartedActivity
        val des = Robolectric.buildActivity(CircleReportDesActivity::class.java, describe).setup().get()
        des.findViewById<EditText>(R.id.et_des).setText("Advertises a cheat")
        des.findViewById<View>(R.id.tv_title_operate).performClick()
        app.until { des.isFinishing }

        val row = app.backend.store.table("reports").all().single()
        assertEquals("post-1", row["object_id"])
        assertEquals("2", row["object_type"])
        // type_id 3 comes from the seeded Spam reason, the one picked at position 0.
        assertEquals(3, row["type_id"])
        assertEquals("Advertises a cheat", row["reason"])
        assertEquals(app.uid, row["uid"])
    }
}
