package com.galrodex.zaldador

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.ui.message.TabMessageFragment
import com.galrodex.zaldador.ui.mine.MineFragment
import com.galrodex.zaldador.ui.server.CircleFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_main.*

/**
 * The home graph's start: the bottom tabs of servers, messages and me. Other screens pick a tab
 * through BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB (0 the servers, 3 the messages; this build has
 * no market tab).
 */
class MainFragment : BaseFragment<BaseViewModel, ViewDataBinding>() {
    private val tabIds = intArrayOf(R.id.menu_circle, R.id.menu_message, R.id.menu_mine)

    override fun layoutId(): Int = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        bnv_main.setOnItemSelectedListener { item ->
            showTab(tabIds.indexOf(item.itemId))
            true
        }
        showTab(0)
    }

    override fun createObserver() {
        LiveEventBus.get("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB", Int::class.java).observe(this) {
            when (it) {
                0 -> bnv_main.selectedItemId = R.id.menu_circle
                3 -> bnv_main.selectedItemId = R.id.menu_message
            }
        }
    }

    private fun showTab(index: Int) {
        val tag = "tab$index"
        val transaction = childFragmentManager.beginTransaction()
        // Only the tabs are hidden: the circle tab's panels live in this manager too, inside its view.
        childFragmentManager.fragments.forEach { if (it.tag != tag && isTab(it)) transaction.hide(it) }
        val shown = childFragmentManager.findFragmentByTag(tag)
        if (shown == null) transaction.add(R.id.fl_main_container, newTab(index), tag) else transaction.show(shown)
        transaction.commitNow()
    }

    private fun isTab(fragment: Fragment) = fragment.tag?.startsWith("tab") == true

    private fun newTab(index: Int): Fragment = when (index) {
        1 -> TabMessageFragment()
        2 -> MineFragment()
        else -> CircleFragment()
    }

    /** After an account switch the tabs are built again for the new user, on the servers tab. */
    fun dealAfterChangeAccount() {
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNow()
        if (bnv_main.selectedItemId == R.id.menu_circle) showTab(0) else bnv_main.selectedItemId = R.id.menu_circle
    }

    /** The tab shown sets its status bar again. */
    fun resetChildTabStatusBar() {
        childFragmentManager.fragments.firstOrNull { !it.isHidden && isTab(it) }
            ?.let { (it as? BaseFragment<*, *>)?.resetStatusBar() }
    }
}
