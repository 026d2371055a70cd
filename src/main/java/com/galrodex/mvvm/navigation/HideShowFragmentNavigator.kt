package com.galrodex.mvvm.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigates between the `<fragment>` destinations of a graph by hiding the page on top and adding
 * the new one, so the pages below keep their views and state; a hidden page pauses (it stays
 * STARTED) and resumes when it shows again. Each step is one back-stack transaction named after its
 * entry; popping reverts it (removes the page, shows and resumes the one below).
 */
@Navigator.Name("fragment")
class HideShowFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : Navigator<HideShowFragmentNavigator.Destination>() {

    class Destination(navigator: Navigator<out Destination>) : NavDestination(navigator) {
        var className: String? = null

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.name))
            className = a.getString(0)
            a.recycle()
        }
    }

    override fun createDestination() = Destination(this)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        if (manager.isStateSaved) return
        for (entry in entries) {
            // A page without a class (MainActivity's start: its pager shows the tabs) only enters the back stack.
            val className = (entry.destination as Destination).className
            if (className == null) {
                state.push(entry)
                continue
            }
            val first = state.backStack.value.isEmpty()
            val fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
            fragment.arguments = entry.arguments
            val tx = manager.beginTransaction().setReorderingAllowed(true)
            manager.primaryNavigationFragment?.let { tx.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
            tx.add(containerId, fragment, entry.id).setPrimaryNavigationFragment(fragment)
            if (!first) tx.addToBackStack(entry.id)
            tx.commit()
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (manager.isStateSaved) return
        manager.popBackStack(popUpTo.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        state.pop(popUpTo, savedState)
    }
}
