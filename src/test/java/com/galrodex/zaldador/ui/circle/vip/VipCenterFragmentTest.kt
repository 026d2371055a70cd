/*
 * Hosts VipCenterFragment in a bare FragmentActivity with KEY_SERVER_ID s1 and checks what it
 * shows against seeded tables. In the first test the bound role's total_rmb of 100 reaches level 1
 * (threshold 50) but not level 2 (threshold 500). Claiming the gift must write one vip_gifts row
 * pointing at V1, switch the button to has_rewards and leave the item at status 2. The second test
 * seeds only the game and expects the page to load with an empty role name.
 */
package com.galrodex.zaldador.ui.circle.vip

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The VIP centre shows the level the bound role's recharge reached, and its gift is claimed once. */
@RunWith(RobolectricTestRunner::class)
class VipCenterFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun reachedLevelGiftIsClaimed() {
        val s = app.backend.store
        s.table("games").insert(linkedMapOf<String, Any>("name" to "Saga", "server_id" to "s1", "status" to 0))
        val role = linkedMapOf<String, Any>("uid" to app.uid, "server_id" to "s1", "platform" to 2, "area_id" to "a1", "role_id" to "r1", "role_name" to "hero", "total_rmb" to 100)
        s.table("game_roles").insert(role)
        // The account row embeds the role map as well as its role_id, which binds role r1 to the
        // user for server s1.
        s.table("game_accounts").insert(linkedMapOf<String, Any>("uid" to app.uid, "server_id" to "s1", "role_id" to "r1", "role" to role))
        val gifts = listOf(mapOf("name" to "gold", "num" to 10))
        val v1 = s.table("vip_levels").insert(linkedMapOf<String, Any>("server_id" to "s1", "level" to 1, "name" to "V1", "set_RMB" to 50, "gifts" to gifts))
        s.table("vip_levels").insert(linkedMapOf<String, Any>("server_id" to "s1", "level" to 2, "name" to "V2", "set_RMB" to 500, "gifts" to gifts))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VipCenterFragment().apply { arguments = bundleOf("KEY_SERVER_ID" to "s1") }
        // commitNow attaches the fragment synchronously, so its view and view model exist when the
        // waits begin.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With a total of 100: 100 >= 50 for V1 but 100 < 500 for V2, so level 1 is the level
        // reached.
        app.until { fragment.currentVipItem?.level == 1 }

        fragment.binding.tvGetGift.performClick()
        // The button text switching to has_rewards marks the claim as done.
        app.until { fragment.binding.tvGetGift.text == fragment.getString(R.string.has_rewards) }

        // Exactly one gift row for this user, referencing V1's id; a second claim or a claim on V2
        // would change this list.
        assertEquals(listOf(v1["id"]), s.table("vip_gifts").where("uid", app.uid).map { it["vip_level_id"] })
        // Status 2 is what the claimed item is expected to carry afterwards.
        assertEquals(2, fragment.currentVipItem?.status)
    }

    /** A game without VIP levels, and no role bound: the centre still opens, with no role name. */
    @Test
    fun gameWithoutLevelsOpens() {
        app.backend.store.table("games").insert(linkedMapOf<String, Any>("name" to "Saga", "server_id" to "s1", "status" to 0))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VipCenterFragment().apply { arguments = bundleOf("KEY_SERVER_ID" to "s1") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With no levels and no role there is no level to wait for, so the test waits only for the
        // view model's data to arrive.
        app.until { fragment.viewModel.vipCenterLiveData.value != null }

        assertEquals("", fragment.binding.tvRoleName.text.toString())
    }
}
