package com.galrodex.zaldador.ui.game.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 36: in the role-bind manager a web page opened, the user picks a game, its way of binding and a role; its card shows. */
@RunWith(RobolectricTestRunner::class)
class GameRoleBindManagerFragmentTest {
    @get:Rule
    val app = AppTestRule()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified T : Fragment> HomeActivity.find(): T? =
        supportFragmentManager.all().firstOrNull { it is T && it.view != null } as T?

    private fun BaseQuickAdapter<*, *>.tap(position: Int) =
        getOnItemClickListener()!!.onItemClick(this, recyclerView, position)

    private fun cards(home: HomeActivity) =
        home.find<GameRoleBindManagerFragment>()?.binding?.rlvGameRoleInfo?.adapter as BaseQuickAdapter<*, *>?

    @Test
    fun gameRoleBoundFromManager() {
        app.backend.store.table("games").insert(linkedMapOf<String, Any>("name" to "Saga", "server_id" to "s1", "status" to 0))
        app.backend.store.table("game_roles").insert(linkedMapOf<String, Any>(
            "uid" to app.uid, "server_id" to "s1", "platform" to 2, "area_id" to "a1", "area_name" to "一区", "role_id" to "r1", "role_name" to "hero"
        ))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        GameRoleBindManagerFragment.navigateToRoleBindManager(home, "KEY_FROM_MEET_POP", "s1")
        app.until { home.find<SelectGameDialogFragment>()?.let { (it.mBinding.gameList.adapter?.itemCount ?: 0) > 0 } == true }

        (home.find<SelectGameDialogFragment>()!!.mBinding.gameList.adapter as BaseQuickAdapter<*, *>).tap(0)
        app.until { home.find<SelectGameBindMethodFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rlv_bind_method)?.adapter?.itemCount == 1 }
        val ways = home.find<SelectGameBindMethodFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rlv_bind_method)
        (ways.adapter as BaseQuickAdapter<*, *>).tap(0)
        app.until { home.find<GameChoiceAreaDialogFragment>() != null }
        val dialog = home.find<GameChoiceAreaDialogFragment>()!!
        val areas = dialog.mBinding.rlvArea
        app.until { areas.childCount > 0 }
        areas.getChildAt(0).performClick()
        val roles = dialog.mBinding.rlvRole
        app.until { roles.childCount > 0 }
        roles.getChildAt(0).performClick()
        dialog.mBinding.txtSure.performClick()
        app.until { cards(home)?.data?.size == 1 }

        assertEquals("r1", app.backend.store.table("game_accounts").where("uid", app.uid).single()["role_id"])
        assertEquals(1, cards(home)!!.data.size)
    }
}
