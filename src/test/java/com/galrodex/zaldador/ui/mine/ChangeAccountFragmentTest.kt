/*
 * Tests the account switcher, which lists the accounts kept in CacheUtil's logged-in account map.
 * Each test writes that map with the current user first and a second account after it. The
 * switcher fragment is then hosted in a bare activity, and the test waits for the second row.
 * Tapping that row must make the second account's uid the cached one and start the home activity;
 * in manage mode, the row's action view must drop that account from the cache instead.
 */
package com.galrodex.zaldador.ui.mine

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.model.bean.CacheAccountBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tapping another account kept on this device makes its session the current one and reopens the home shell. */
@RunWith(RobolectricTestRunner::class)
class ChangeAccountFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun switchToAnotherAccount() {
        // The second account exists in the store, and below it gets a token that the store issued
        // for its id.
        val other = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("phone" to "13900000009", "nickname" to "second"))
        val otherId = other["id"] as String
        // The map keeps insertion order, so the current account is row 0 and the second is row 1.
        CacheUtil.setLoginedAccount(CacheAccountBean(linkedMapOf(
            "13800000000" to LoginBean(token = CacheUtil.getToken(), uid = app.uid, phone = "13800000000", nickname = "tester"),
            "13900000009" to LoginBean(token = app.backend.store.issueToken(otherId), uid = otherId, phone = "13900000009", nickname = "second"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChangeAccountFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        app.until { list.findViewHolderForAdapterPosition(1) != null }

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The cached uid changes once the switch completes, which may take more than one loop
        // pass.
        app.until { CacheUtil.getUid() == otherId }

        assertEquals(otherId, CacheUtil.getUid())
        // The home activity is the first intent started by the host after the tap.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun removeAnotherAccountInManageMode() {
        CacheUtil.setLoginedAccount(CacheAccountBean(linkedMapOf(
            "13800000000" to LoginBean(token = CacheUtil.getToken(), uid = app.uid, phone = "13800000000", nickname = "tester"),
            "13900000009" to LoginBean(token = "t", uid = "20009", phone = "13900000009", nickname = "second"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChangeAccountFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        app.until { list.findViewHolderForAdapterPosition(1) != null }

        // The title's operate view switches the list into manage mode; the wait below lets
        // position 1 be bound again before its action is tapped.
        activity.findViewById<View>(R.id.tv_title_operate).performClick()
        app.until { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_action).performClick()

        // Only the first account's key is left.
        assertEquals(listOf("13800000000"), CacheUtil.getLoginedAccount()!!.accountMap!!.keys.toList())
    }
}
