/*
 * Seeds three areas for server s1, each with one role whose id is "r" plus the area id. It also
 * marks the bind alert as shown for s1 and starts GameArchiveActivity on s1 with a 360 by 780 dp
 * screen. After the empty view shows, tapping the bind status opens the area dialog. There the
 * third area and its first role are picked and confirmed. The test then checks the single stored
 * game account and waits for exactly one info row.
 */
package com.galrodex.zaldador.ui.game.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In a server's game archive the user picks an area (on a phone's screen, the last of three), then one of their roles there, and binds it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class GameArchiveActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun roleIsBoundFromAreaAndRole() {
        // Role ids are built from area ids, so a1 gives ra1, and picking the third area must bind
        // ra3.
        for ((area, name) in listOf("a1" to "一区", "a2" to "二区", "a3" to "三区")) app.backend.store.table("game_roles").insert(linkedMapOf<String, Any>(
            "uid" to app.uid, "server_id" to "s1", "platform" to 2, "area_id" to area,
            "area_name" to name, "role_id" to "r$area", "role_name" to "hero"
        ))
        CacheUtil.setBindAlertShown("s1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), GameArchiveActivity::class.java)
            .putExtra("KEY_SERVER_ID", "s1")
        val activity = Robolectric.buildActivity(GameArchiveActivity::class.java, intent).setup().get()
        app.until { activity.mDatabind.llEmpty.visibility == android.view.View.VISIBLE }

        tapAsUser(activity.mDatabind.txtBindStatus)
        app.until { activity.supportFragmentManager.findFragmentByTag("gameChoiceArea") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("gameChoiceArea") as GameChoiceAreaDialogFragment
        val areas = dialog.mBinding.rlvArea
        app.until { areas.childCount > 2 }
        // Child index 2 is the third area row; the assertion below ties this pick to ra3.
        tapAsUser(areas.getChildAt(2))
        val roles = dialog.mBinding.rlvRole
        app.until { roles.childCount > 0 }
        tapAsUser(roles.getChildAt(0))
        tapAsUser(dialog.mBinding.txtSure)

        app.until { app.backend.store.table("game_accounts").where("uid", app.uid).isNotEmpty() }
        // single() also fails if the bind wrote more than one account for the user.
        assertEquals("ra3", app.backend.store.table("game_accounts").where("uid", app.uid).single()["role_id"])
        app.until { activity.mDatabind.rlvGameInfo.childCount == 1 }
    }
}
