/*
 * Covers the sticker manager screen: stickers are seeded straight into the store for the current
 * user, and the test waits until the grid's adapter holds them plus one extra tile. The operate
 * view switches the grid into select mode, where that extra tile drops out, and image clicks mark
 * items as picked. Deletion goes through a confirm dialog found by its fragment tag, after which
 * both the store and the title count are checked. The second test shows that the picked flag lives
 * on the adapter's items, not on the row view.
 */
package com.galrodex.zaldador.ui.message.face

import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The kept stickers are listed after the add tile; two picked in select mode are deleted once confirmed. */
@RunWith(RobolectricTestRunner::class)
class FaceManagerActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun deletePickedStickers() {
        val stickers = app.backend.store.table("stickers")
        val ids = (1..3).map { stickers.insert(linkedMapOf<String, Any>("uid" to app.uid, "sticker" to "s$it.png", "created_at" to it))["id"] }
        val activity = Robolectric.buildActivity(FaceManagerActivity::class.java).setup().get()
        val grid = activity.findViewById<GridView>(R.id.gv_img_list)
        // Three stickers plus the add tile give four; the adapter may still be null before the
        // first load, hence the safe call.
        app.until { grid.adapter?.count == 4 }

        activity.findViewById<View>(R.id.tv_operate).performClick()
        // In select mode the add tile is gone, leaving just the three stickers.
        assertEquals(3, grid.adapter.count)
        // Views are built fresh through the adapter rather than taken from the grid, so the clicks
        // reach positions 0 and 1 whether or not the grid has laid them out.
        for (i in 0..1) grid.adapter.getView(i, null, grid).findViewById<View>(R.id.siv_img).performClick()
        activity.findViewById<View>(R.id.tv_delete).performClick()
        var confirm: CommonDialogWithTwoBottonFragment? = null
        // The dialog may be added only after a loop pass, so the tag lookup is retried, and the
        // match is kept in confirm once its sure view exists.
        app.until { (activity.supportFragmentManager.findFragmentByTag("noticeDlg") as? CommonDialogWithTwoBottonFragment)?.also { confirm = it }?.sureView != null }
        confirm!!.sureView.performClick()
        app.until { grid.adapter.count == 1 }

        // Only the third inserted id remains, so grid positions 0 and 1 held the first two
        // inserted stickers.
        assertEquals(listOf(ids[2]), stickers.all().map { it["id"] })
        assertEquals("表情(1)", activity.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /** A sticker checked in select mode stays checked when its row's view is reused for another sticker. */
    @Test
    fun checkSurvivesItsRowBeingReused() {
        val stickers = app.backend.store.table("stickers")
        for (i in 1..2) stickers.insert(linkedMapOf<String, Any>("uid" to app.uid, "sticker" to "s$i.png", "created_at" to i))
        val activity = Robolectric.buildActivity(FaceManagerActivity::class.java).setup().get()
        val grid = activity.findViewById<GridView>(R.id.gv_img_list)
        app.until { grid.adapter?.count == 3 }

        activity.findViewById<View>(R.id.tv_operate).performClick()
        val adapter = grid.adapter as FaceManagerAdapter
        // A row built with no view to reuse shows item 0; its image is then clicked to check it.
        val row = adapter.getView(0, null, grid)
        row.findViewById<View>(R.id.siv_img).performClick()
        // The same row view is passed back as convertView for item 1, which is not checked.
        adapter.getView(1, row, grid)

        assertTrue(adapter.items[0].isCheck)
        // The reused row now shows the unchecked item, so its layer is hidden while item 0 keeps
        // its flag.
        assertEquals(View.GONE, row.findViewById<View>(R.id.siv_img_layer).visibility)
    }
}
