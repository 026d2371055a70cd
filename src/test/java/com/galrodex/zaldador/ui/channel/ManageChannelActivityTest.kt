/*
 * Seeds a server with two categories, Talk then Games, each holding one channel, and opens the
 * channel manager from the server settings. The list first shows each category followed by its
 * channel. Sorting runs through four steps: tvSecond opens a dialog tagged mSortDlg, its first
 * entry switches the list to ManageCategorySortAdapter, a drag is simulated, and ivSecond saves.
 * Afterwards the list must be back on ManageChannelAdapter in the new order, and the store must
 * hold the new sort values.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.ServerSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the server settings the owner opens the channel manager, which lists the categories
 * with their channels; dragging the second category to the top and saving keeps the new order.
 */
@RunWith(RobolectricTestRunner::class)
class ManageChannelActivityTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Reads tv_name from each attached row in child order. This matches adapter order only while
     * every row is attached, which the wait for four children guarantees here.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }

    @Test
    fun categoriesAreSorted() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        for (name in listOf("Talk", "Games")) {
            val category = store.table(Store.CATEGORIES).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to name))
            store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "category_id" to category["id"]!!, "name" to "$name hall", "type" to 1))
        }
        val settings = Robolectric.buildActivity(ServerSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServerSettingActivity::class.java)
                .putExtra("KEY_SERVER_ID", server["id"] as String).putExtra("KEY_SERVER_NAME", "Raiders")).setup().get()
        settings.mDatabind.tvProhibitionManage.performClick()
        val activity = Robolectric.buildActivity(ManageChannelActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_channel)
        // Four rows are two category headers, each followed by its one channel.
        app.until { list.childCount == 4 }
        assertEquals(listOf("Talk", "Talk hall", "Games", "Games hall"), names(list))

        activity.mDatabind.tvSecond.performClick()
        // The sort dialog lists two entries. Tapping the first turns the list into the two-row
        // category sort.
        app.until { (activity.supportFragmentManager.findFragmentByTag("mSortDlg") as? DialogFragment)?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount == 2 }
        (activity.supportFragmentManager.findFragmentByTag("mSortDlg") as DialogFragment).requireView()
            .findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()
        app.until { list.adapter is ManageCategorySortAdapter && list.childCount == 2 }
        (list.adapter as ManageCategorySortAdapter).draggableModule
            .onItemDragMoving(list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        activity.mDatabind.ivSecond.performClick()

        app.until { list.adapter is ManageChannelAdapter && list.childCount == 4 && names(list)[0] == "Games" }
        assertEquals(listOf("Games", "Games hall", "Talk", "Talk hall"), names(list))
        // The sort values are read in insertion order: Talk now holds 1 and Games 0, so Games
        // sorts first.
        assertEquals(listOf(1, 0), store.table(Store.CATEGORIES).all().map { it["sort"] })
    }
}
