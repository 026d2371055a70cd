/*
 * Hosts the Mine fragment in a bare activity and clicks its five entries in turn, recording after
 * each click the class of the activity that click started. The recorded list must match the
 * expected screens in the same order.
 */
package com.galrodex.zaldador.ui.mine

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.mine.circle.MyCircleActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each entry of the Mine tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun entriesOpenTheirScreens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        // nextStartedActivity takes the intent off the queue, so each entry's result is the one
        // its own click started; an entry that starts nothing gives null.
        val opened = listOf(R.id.tv_mine_personal_info, R.id.tv_mine_circle, R.id.tv_mine_feedback, R.id.tv_mine_setting, R.id.tv_mine_about).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity?.component?.className
        }
        // The screens are compared by class name, which is what the intents' components hold.
        assertEquals(listOf(PersonalInfoActivity::class, MyCircleActivity::class, FeedbackActivity::class,
            SettingActivity::class, AboutActivity::class).map { it.java.name }, opened)
    }
}
