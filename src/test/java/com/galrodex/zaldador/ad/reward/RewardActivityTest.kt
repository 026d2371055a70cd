/*
 * Checks the reward flow for one circle. A plain host activity binds user u1 to the shared
 * AdsSdkService, and a report hook collects every (type, circle id, code) triple. RewardActivity
 * is then started for circle 5 and run by idling the main looper. The reports must open with type
 * 1, include a type 3 and end with type 4, each for circle 5 with code 0.
 */
package com.galrodex.zaldador.ad.reward

import android.app.Activity
import android.os.Looper
import com.galrodex.zaldador.ad.AdsSdkService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A rewarded ad asked for a circle loads, plays and rewards, and each step is reported for that circle. */
@RunWith(RobolectricTestRunner::class)
class RewardActivityTest {

    @Test
    fun rewardedAdPlaysAndIsReported() {
        val reports = mutableListOf<Triple<Int, String, Int>>()
        val service = AdsSdkService.getInstance()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        service.bindUser(host, "u1")
        service.rewardManager.bizReport = { type, circleId, code -> reports += Triple(type, circleId, code) }

        RewardActivity.start(host, mapOf("circle_id" to "5"))
        // start only records the intent on the host. Building RewardActivity from
        // nextStartedActivity is what actually runs it.
        Robolectric.buildActivity(RewardActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(Triple(1, "5", 0), reports.first())
        assertEquals(Triple(3, "5", 0), reports.first { it.first == 3 })
        assertEquals(Triple(4, "5", 0), reports.last())
    }
}
