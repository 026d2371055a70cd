/*
 * Moves between the fragments of the home navigation graph (nav_home), hosted in HomeActivity's
 * my_nav_host_fragment.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.Navigation
import com.galrodex.zaldador.R

/** Runs a graph action (or goes to a destination id) from the activity that hosts the graph. */
fun Activity.navigateAction(@IdRes actionId: Int, args: Bundle? = null) {
    Navigation.findNavController(this, R.id.my_nav_host_fragment).navigate(actionId, args)
}
