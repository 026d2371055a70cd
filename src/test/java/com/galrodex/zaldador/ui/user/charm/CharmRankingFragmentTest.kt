/*
 * Inserts four users with charms 30, 20, 10 and 5 in mixed order and mounts CharmRankingFragment.
 * It checks that the top three fill the podium titles in charm order, the fourth is the list's
 * first row, and the own-place text equals the not_rank_on string. Tapping the first podium slot
 * must then open a card under tag userInfo in the fragment's child manager.
 */
package com.galrodex.zaldador.ui.user.charm

import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The charm ranking puts the three most charming users on the podium, the rest in the list, and the user's own place below. */
@RunWith(RobolectricTestRunner::class)
class CharmRankingFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun ranksUsersByCharm() {
        val users = app.backend.store.table(Store.USERS)
        // Inserted out of order so the ranking must come from the charm values: 30, 20 and 10 go
        // to the podium, and 5 goes to the list.
        for ((name, charm) in listOf("third" to 10, "first" to 30, "fourth" to 5, "second" to 20)) {
            users.insert(linkedMapOf<String, Any>("nickname" to name, "charm" to charm))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CharmRankingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.nrv_list)
        // before the answer the list's one row is its empty view
        app.until { activity.findViewById<TextView>(R.id.tv_rank_title_1).text.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }

        val podium = listOf(R.id.tv_rank_title_1, R.id.tv_rank_title_2, R.id.tv_rank_title_3)
            .map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("first", "second", "third"), podium)
        assertEquals("fourth", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals(activity.getString(R.string.not_rank_on), activity.findViewById<TextView>(R.id.tv_rank_on).text.toString())
        // cl_rank_1 is the first podium slot, the user with charm 30.
        activity.findViewById<android.view.View>(R.id.cl_rank_1).performClick()
        app.until { fragment.childFragmentManager.findFragmentByTag("userInfo") != null }
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("userInfo"))
    }
}
