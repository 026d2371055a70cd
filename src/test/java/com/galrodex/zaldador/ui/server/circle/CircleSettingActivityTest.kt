package com.galrodex.zaldador.ui.server.circle

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import backend.Store
import com.galrodex.model.bean.CircleV3
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 62: the circle's settings, opened from the circle's settings icon by its owner, rename the post area; a blank name is refused. */
@RunWith(RobolectricTestRunner::class)
class CircleSettingActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun circleIsRenamed() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Guild", "owner" to app.uid))
        val sid = server["id"] as String
        val circle = Gson().fromJson("""{"id":"$sid","activity_circle_id":"$sid","activity_circle_name":"Posts"}""", CircleV3::class.java)
        GApp.privilegeMap[sid] = "0".repeat(25)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CircleActivity.start(home, circle)
        val circlePage = Robolectric.buildActivity(CircleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        tapAsUser(circlePage.findViewById(R.id.iv_circle_setting))
        val settings = Robolectric.buildActivity(CircleSettingActivity::class.java, shadowOf(circlePage).nextStartedActivity).setup().get()
        val name = settings.findViewById<TextView>(R.id.tv_circle_name)
        assertEquals("Posts", name.text.toString())

        name.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText(" ")
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        assertEquals(true, dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_content).setText("Strategy")
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        app.until { name.text.toString() == "Strategy" }

        assertEquals("Strategy", server["activity_circle_name"])
        assertEquals("Strategy", name.text.toString())
        assertEquals(false, dialog.isShowing)
    }
}
