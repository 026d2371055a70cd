/*
 * The bottom-nav shell's pages (MainActivity): servers, messages and me.
 */
package com.galrodex.zaldador.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.ui.message.TabMessageFragment
import com.galrodex.zaldador.ui.mine.MineFragment
import com.galrodex.zaldador.ui.server.CircleFragment

/** The three tabs as pages, switched by the bottom bar only (no swiping); page 0 has the tag "f0". */
fun ViewPager2.initMainAdapter(activity: FragmentActivity) {
    isUserInputEnabled = false
    offscreenPageLimit = 3
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = 3
        override fun createFragment(position: Int): Fragment = when (position) {
            1 -> TabMessageFragment()
            2 -> MineFragment()
            else -> CircleFragment()
        }
    }
}
