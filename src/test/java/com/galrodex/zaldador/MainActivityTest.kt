package com.galrodex.zaldador

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.ui.mine.ChangeAccountFragment
import com.galrodex.zaldador.ui.mine.MineFragment
import com.galrodex.zaldador.ui.server.CircleFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * MainActivity, the shell that binding a phone and the common-server list open: it starts
 * for a logged-in user with its tabs, and a tab's page (the Mine tab's account switch) opens in its nav host.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun startsWithItsTabsAndOpensTheirPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.until { main.supportFragmentManager.findFragmentByTag("f0") != null }
        assertTrue(main.supportFragmentManager.findFragmentByTag("f0") is CircleFragment)

        main.findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = R.id.menu_mine
        assertEquals(2, main.findViewById<ViewPager2>(R.id.mainViewpager).currentItem)
        app.until { main.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        val mine = main.supportFragmentManager.findFragmentByTag("f2") as MineFragment
        mine.requireView().findViewById<TextView>(R.id.tv_mine_change_account).performClick()
        app.until { main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments.isNotEmpty() }
        val pages = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments
        assertTrue(pages.single() is ChangeAccountFragment)
    }

    /** A chat link without an id, which carries no push either, leaves the shell open. */
    @Test
    fun chatLinkWithoutIdOrPushKeepsTheShell() {
        val link = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("daoke://page?business_type=chat")).putExtra("from", "push")
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, link).setup().get().isFinishing)
    }
}
