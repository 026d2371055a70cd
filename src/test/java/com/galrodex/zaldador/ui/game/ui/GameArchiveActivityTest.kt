package com.galrodex.zaldador.ui.game.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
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

    private fun BaseQuickAdapter<*, *>.tap(position: Int) =
        getOnItemClickListener()!!.onItemClick(this, recyclerView, position)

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

        activity.mDatabind.txtBindStatus.performClick()
        app.until { activity.supportFragmentManager.findFragmentByTag("gameChoiceArea") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("gameChoiceArea") as GameChoiceAreaDialogFragment
        val areas = dialog.mBinding.rlvArea.adapter as BaseQuickAdapter<*, *>
        app.until { areas.itemCount > 0 }
        areas.tap(0)
        val roles = dialog.mBinding.rlvRole.adapter as BaseQuickAdapter<*, *>
        app.until { roles.itemCount > 0 }
        roles.tap(0)
        dialog.mBinding.txtSure.performClick()

        app.until { app.backend.store.table("game_accounts").where("uid", app.uid).isNotEmpty() }
        assertEquals("r1", app.backend.store.table("game_accounts").where("uid", app.uid).single()["role_id"])
        app.until { activity.mDatabind.rlvGameInfo.adapter!!.itemCount == 1 }
        assertEquals(1, activity.mDatabind.rlvGameInfo.adapter!!.itemCount)
    }
}
