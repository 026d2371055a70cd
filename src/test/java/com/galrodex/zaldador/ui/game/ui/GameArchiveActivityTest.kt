package com.galrodex.zaldador.ui.game.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.view.View
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job: in a server's game archive the user picks an area, then one of their roles there, and binds it. */
@RunWith(RobolectricTestRunner::class)
class GameArchiveActivityTest {
    @get:Rule
    val app = AppTestRule()

    /** Taps a view a user can see: shown, with a size. */
    private fun View.tap() {
        assertTrue(isShown && width > 0 && height > 0)
        performClick()
    }

    @Test
    fun roleIsBoundFromAreaAndRole() {
        app.backend.store.table("game_roles").insert(linkedMapOf<String, Any>(
            "uid" to app.uid, "server_id" to "s1", "platform" to 2, "area_id" to "a1",
            "area_name" to "一区", "role_id" to "r1", "role_name" to "hero"
        ))
        CacheUtil.setBindAlertShown("s1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), GameArchiveActivity::class.java)
            .putExtra("KEY_SERVER_ID", "s1")
        val activity = Robolectric.buildActivity(GameArchiveActivity::class.java, intent).setup().get()
        app.until { activity.mDatabind.llEmpty.visibility == android.view.View.VISIBLE }

        activity.mDatabind.txtBindStatus.tap()
        app.until { activity.supportFragmentManager.findFragmentByTag("gameChoiceArea") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("gameChoiceArea") as GameChoiceAreaDialogFragment
        val areas = dialog.mBinding.rlvArea
        app.until { areas.childCount > 0 }
        areas.getChildAt(0).tap()
        val roles = dialog.mBinding.rlvRole
        app.until { roles.childCount > 0 }
        roles.getChildAt(0).tap()
        dialog.mBinding.txtSure.tap()

        app.until { app.backend.store.table("game_accounts").where("uid", app.uid).isNotEmpty() }
        assertEquals("r1", app.backend.store.table("game_accounts").where("uid", app.uid).single()["role_id"])
        app.until { activity.mDatabind.rlvGameInfo.childCount == 1 }
    }
}
