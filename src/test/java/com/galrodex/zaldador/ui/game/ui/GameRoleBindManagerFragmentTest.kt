/*
 * Seeds two games, on servers s1 and s2, each with one role of the test user in area a1, and opens
 * the role-bind manager on HomeActivity for s1. bind() drives the pickers in order: the game
 * picker, the bind-method list, then the area-and-role dialog. Each step is polled with app.until,
 * because each screen appears only after the previous tap. The first bind yields one card and a
 * game account with rs1. The title bar's back_ok_tv then opens the picker for a second bind, and
 * the test checks for two cards and the second card's role name.
 */
package com.galrodex.zaldador.ui.game.ui

import android.widget.TextView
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

/** In the role-bind manager a web page opened, the user picks a game, its way of binding and a role; its card shows. */
@RunWith(RobolectricTestRunner::class)
class GameRoleBindManagerFragmentTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Flattens the fragment tree depth first, with each fragment followed by all of its
     * descendants.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Skips fragments whose view is null, so callers can read views from what is returned. The
     * cast holds because the predicate has already checked is T.
     */
    private inline fun <reified T : Fragment> HomeActivity.find(): T? =
        supportFragmentManager.all().firstOrNull { it is T && it.view != null } as T?

    private fun BaseQuickAdapter<*, *>.tap(position: Int) =
        getOnItemClickListener()!!.onItemClick(this, recyclerView, position)

    /**
     * Evaluates to null until the manager fragment has a view and its list has an adapter, so it
     * can be polled.
     */
    private fun cards(home: HomeActivity) =
        home.find<GameRoleBindManagerFragment>()?.binding?.rlvGameRoleInfo?.adapter as BaseQuickAdapter<*, *>?

    /** Picks the game at [game] in the open game picker, its one way of binding, its first area and role, and binds. */
    private fun bind(home: HomeActivity, game: Int) {
        // Requires more items than the index, so tap(game) never reaches past the end of the list.
        app.until { home.find<SelectGameDialogFragment>()?.let { (it.mBinding.gameList.adapter?.itemCount ?: 0) > game } == true }
        (home.find<SelectGameDialogFragment>()!!.mBinding.gameList.adapter as BaseQuickAdapter<*, *>).tap(game)
        // Waits for a list of exactly one method, which is the only case bind() handles, by
        // tapping index 0.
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
    }

    @Test
    fun gameRoleBoundFromManager() {
        for ((server, game, role) in listOf(Triple("s1", "Saga", "hero"), Triple("s2", "Lore", "mage"))) {
            app.backend.store.table("games").insert(linkedMapOf<String, Any>("name" to game, "server_id" to server, "status" to 0))
            app.backend.store.table("game_roles").insert(linkedMapOf<String, Any>(
                "uid" to app.uid, "server_id" to server, "platform" to 2, "area_id" to "a1", "area_name" to "一区", "role_id" to "r$server", "role_name" to role
            ))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        GameRoleBindManagerFragment.navigateToRoleBindManager(home, "KEY_FROM_MEET_POP", "s1")
        bind(home, 0)
        app.until { cards(home)?.data?.size == 1 }
        // Exactly one account must exist after the first bind; single() fails on none or on
        // several.
        assertEquals("rs1", app.backend.store.table("game_accounts").where("uid", app.uid).single()["role_id"])

        // A second role, in the other game, from the title's button: both cards show the role's name.
        home.find<GameRoleBindManagerFragment>()!!.binding.titleBar.findViewById<TextView>(R.id.back_ok_tv).performClick()
        bind(home, 1)
        app.until { cards(home)?.data?.size == 2 }
        val list = home.find<GameRoleBindManagerFragment>()!!.binding.rlvGameRoleInfo
        app.until { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("mage", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.txt_role_name).text.toString())
    }
}
