/*
 * Joins every recommended server except the one the user unpicks, then leaves for the home shell.
 * The test seeds three circles and opens the recommendation list. It unpicks the middle row and
 * taps join. It then checks that membership rows exist only for the first and third circles, that
 * HomeActivity was started and that the screen is finishing.
 */
package com.galrodex.zaldador.ui.server

import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Every recommended server starts picked; the user unpicks one and joins the rest, then the home shell opens. */
@RunWith(RobolectricTestRunner::class)
class RecommendServerActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun joinThePickedServers() {
        val ids = listOf("Alpha", "Beta", "Gamma").map {
            // insert returns the stored row with its generated "id", and ids keeps creation order,
            // so ids[0] is Alpha and ids[2] is Gamma.
            app.backend.store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to it, "avatar" to "", "background" to ""))["id"]
        }
        val activity = Robolectric.buildActivity(RecommendServerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_recommend_server)
        // Waiting for position 2 to be bound means all three rows exist before any click.
        app.until { list.findViewHolderForAdapterPosition(2) != null }

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        (activity.findViewById<android.view.View>(R.id.tv_join_circle).parent as android.view.View).performClick()
        app.until { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name }

        val joined = app.backend.store.table(Store.MEMBERS).where("uid", app.uid).map { it["server_id"] }
        // Comparing as sets makes the check ignore the order in which member rows were written.
        assertEquals(setOf(ids[0], ids[2]), joined.toSet())
        assert(activity.isFinishing)
    }
}
