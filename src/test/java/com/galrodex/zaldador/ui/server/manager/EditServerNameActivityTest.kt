package com.galrodex.zaldador.ui.server.manager

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 37: the owner renames a server; the backend keeps the name and the screen returns it. */
@RunWith(RobolectricTestRunner::class)
class EditServerNameActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun ownerRenamesServer() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Old", "owner" to app.uid))
        val intent = Intent(RuntimeEnvironment.getApplication(), EditServerNameActivity::class.java)
            .putExtra("KEY_SERVER_ID", server["id"] as String)
            .putExtra("KEY_SERVER_NAME", "Old")
        val activity = Robolectric.buildActivity(EditServerNameActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.et_circle_name).setText("New name")
        activity.findViewById<TextView>(R.id.tv_title_operate).performClick()
        app.until { activity.isFinishing }

        assertEquals("New name", server["name"])
        assertEquals(10064, shadowOf(activity).resultCode)
        assertEquals("New name", shadowOf(activity).resultIntent.getStringExtra("KEY_SERVER_NAME"))
    }

    @Test
    fun blankNameSendsNothing() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Old", "owner" to app.uid))
        val intent = Intent(RuntimeEnvironment.getApplication(), EditServerNameActivity::class.java)
            .putExtra("KEY_SERVER_ID", server["id"] as String)
            .putExtra("KEY_SERVER_NAME", "Old")
        val activity = Robolectric.buildActivity(EditServerNameActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.et_circle_name).setText("   ")
        activity.findViewById<TextView>(R.id.tv_title_operate).performClick()

        assertEquals("Old", server["name"])
        assertTrue(!activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
