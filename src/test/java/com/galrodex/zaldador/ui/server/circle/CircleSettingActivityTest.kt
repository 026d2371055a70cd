/*
 * Covers two flows into CircleSettingActivity, each built from the intent recorded by
 * CircleActivity. In the rename flow, the name dialog stays open on a blank name. A real name then
 * reaches the circle row's activity_circle_name and the label, and closes the dialog. In the
 * ordering flow, the "circleChannelMore" dialog opens CircleChannelSortingActivity. There a
 * synthetic touch drag moves the first row below the second, and confirming swaps the stored
 * order_val values.
 */
package com.galrodex.zaldador.ui.server.circle

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.model.bean.CircleV3
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The circle's settings, opened from the circle's settings icon by its owner, rename the post area (a blank name is refused) and order its channels. */
@RunWith(RobolectricTestRunner::class)
class CircleSettingActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun circleIsRenamed() {
        val server = app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Guild", "owner" to app.uid))
        val sid = server["id"] as String
        // activity_circle_name "Posts" is what the settings label must show before renaming.
        val circle = Gson().fromJson("""{"id":"$sid","activity_circle_id":"$sid","activity_circle_name":"Posts"}""", CircleV3::class.java)
        // GApp.privilegeMap is global state keyed by server id, and it is filled in before the
        // circle page opens.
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
        // The dialog is still open right after the blank submit, which is how the refusal shows.
        assertEquals(true, dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_content).setText("Strategy")
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        app.until { name.text.toString() == "Strategy" }

        // The check reads the stored row map that insert returned.
        assertEquals("Strategy", server["activity_circle_name"])
        assertEquals("Strategy", name.text.toString())
        // A successful save closes the dialog, unlike the blank attempt above.
        assertEquals(false, dialog.isShowing)
    }

    @Test
    fun channelsAreDraggedIntoOrder() {
        val store = app.backend.store
        val sid = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Guild", "owner" to app.uid))["id"] as String
        // Keeps the inserted row maps, not their ids, so each channel's order_val can be read
        // after the save.
        val (guides, chat) = listOf("Guides", "Chat").mapIndexed { i, name ->
            store.table("circle_channels").insert(linkedMapOf<String, Any>("server_id" to sid, "name" to name, "order_val" to i, "show_mode" to 1, "is_release" to 1))
                .also { it["circle_channel_id"] = it["id"]!! }
        }
        val circle = Gson().fromJson("""{"id":"$sid","activity_circle_id":"$sid","activity_circle_name":"Posts"}""", CircleV3::class.java)
        CircleChannelManager.channelInfo.value = null
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CircleActivity.start(home, circle)
        val circlePage = Robolectric.buildActivity(CircleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Settings opens only once the shared channel list holds both stored channels.
        app.until { CircleChannelManager.channelInfo.value?.channel_list?.size == 2 }
        circlePage.binding.ivOpenLeft.performClick()
        val settings = Robolectric.buildActivity(CircleSettingActivity::class.java, shadowOf(circlePage).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.circle_channel_list).performClick()
        app.until { (settings.supportFragmentManager.findFragmentByTag("circleChannelMore") as? DialogFragment)?.view != null }
        (settings.supportFragmentManager.findFragmentByTag("circleChannelMore") as DialogFragment).requireView()
            .findViewById<View>(R.id.txtSettingChannel).performClick()
        val sorting = Robolectric.buildActivity(CircleChannelSortingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val rows = sorting.findViewById<RecyclerView>(R.id.rlvCircleChannel)
        app.until { rows.findViewHolderForAdapterPosition(1) != null }

        // The user holds the first row's handle and drags it below the second (the list takes the gesture on the first move).
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // Builds each event with down time 0 and x at the row's centre. y is a position inside the
        // RecyclerView, where row 0 starts at the top.
        fun touch(action: Int, y: Float) =
            rows.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, row.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, row.height / 2f)
        // The long press on the handle arrives while the DOWN touch is still in progress, so the
        // moves that follow belong to that drag.
        row.findViewById<View>(R.id.ll_circle_sorting).performLongClick()
        touch(MotionEvent.ACTION_MOVE, row.height * 1f)
        // The second move, to twice the row height, passes the second row's midpoint at 1.5
        // heights.
        touch(MotionEvent.ACTION_MOVE, row.height * 2f)
        touch(MotionEvent.ACTION_UP, row.height * 2f)
        sorting.findViewById<View>(R.id.tv_sure).performClick()
        // Guides started at order_val 0 and Chat at 1, so Chat reaching 0 marks the saved swap.
        app.until { chat["order_val"] == 0 }

        assertEquals(0, chat["order_val"])
        assertEquals(1, guides["order_val"])
    }
}
