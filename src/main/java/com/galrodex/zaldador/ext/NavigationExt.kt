/*
 * Moves between the fragments of the home navigation graph (nav_home), hosted in HomeActivity's
 * my_nav_host_fragment.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment

/**
 * Runs a graph action (or goes to a destination id) from the activity that hosts the graph; a page
 * opened over it (the channel search) closes, so the graph's page below it shows.
 */
fun Activity.navigateAction(@IdRes actionId: Int, args: Bundle? = null) {
    if (findViewById<View>(R.id.my_nav_host_fragment) == null) return finish()
    Navigation.findNavController(this, R.id.my_nav_host_fragment).navigate(actionId, args)
}

/** Opens a user's card over the page; source is the page's analytics data, handed on as the card's page data. */
fun Fragment.navigateToUser(userId: String, source: String?) {
    UserInfoDialogFragment.newInstance(userId, "", pageData = source).show(childFragmentManager, "userInfo")
}

fun Fragment.navigate(userId: String, fromPage: String?) = navigateToUser(userId, fromPage)

/** Closes the page on top of the graph's back stack. */
fun finishFragment(activity: Activity) {
    Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigateUp()
}

/** Opens a user's card, with what they are in the server, over the page. */
fun Fragment.navigateToUserInfo(userId: String, serverId: String) {
    UserInfoDialogFragment.newInstance(userId, serverId).show(childFragmentManager, "userInfo")
}

/** Goes back to the main page, closing every page above it. */
fun navigateToMain(activity: Activity) {
    Navigation.findNavController(activity, R.id.my_nav_host_fragment).popBackStack(R.id.mainFragment, false)
}

/** True while a page other than the main page is shown in the graph. */
fun isNavigating(activity: Activity): Boolean =
    Navigation.findNavController(activity, R.id.my_nav_host_fragment).currentDestination?.id.let { it != null && it != R.id.mainFragment }
