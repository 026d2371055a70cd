/*
 * Hosts a navigation graph named in the layout. It wires a NavHostController to this fragment's
 * lifecycle, back dispatcher and ViewModel store, and registers HideShowFragmentNavigator on
 * childFragmentManager. The steps run in order: onInflate reads the graph id, onCreate builds the
 * controller, restores saved state and sets the graph, and onViewCreated attaches the controller
 * to the views.
 */
package com.galrodex.mvvm.navigation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavHost
import androidx.navigation.NavHostController
import androidx.navigation.Navigation

/**
 * The navigation host of the home screen (a FragmentContainerView with app:navGraph): it runs the
 * graph with HideShowFragmentNavigator, so its pages are child fragments that stay alive under
 * the page on top. Activities find its controller through the container's id.
 */
open class NavHostFragmentHideShow : Fragment(), NavHost {
    private var graphId = 0
    private lateinit var controller: NavHostController

    override val navController: NavController get() = controller

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val a = context.obtainStyledAttributes(attrs, androidx.navigation.R.styleable.NavHost)
        // A value of 0 means the layout named no graph, and onCreate then sets none.
        graphId = a.getResourceId(androidx.navigation.R.styleable.NavHost_navGraph, 0)
        a.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        controller = NavHostController(requireContext()).apply {
            setLifecycleOwner(this@NavHostFragmentHideShow)
            setOnBackPressedDispatcher(requireActivity().onBackPressedDispatcher)
            setViewModelStore(viewModelStore)
            // The navigator's container id is this fragment's id, which onCreateView also gives
            // the FragmentContainerView. As a result, pages are added inside this fragment's own
            // view.
            navigatorProvider.addNavigator(HideShowFragmentNavigator(requireContext(), childFragmentManager, id))
        }
        super.onCreate(savedInstanceState)
        // Saved state is restored before setGraph, so setGraph rebuilds the saved back stack
        // instead of starting fresh at the graph's start destination.
        savedInstanceState?.getBundle(KEY_STATE)?.let { controller.restoreState(it) }
        if (graphId != 0) controller.setGraph(graphId)
        // As the parent's primary navigation fragment, this fragment has its child back stack
        // popped first when the parent FragmentManager pops.
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = this@NavHostFragmentHideShow.id }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags the created view, and also its parent when that parent carries the same id, so a
        // lookup from either view reaches this controller.
        Navigation.setViewNavController(view, controller)
        (view.parent as? View)?.takeIf { it.id == id }?.let { Navigation.setViewNavController(it, controller) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When saveState returns null, no key is written, and the next onCreate restores nothing.
        controller.saveState()?.let { outState.putBundle(KEY_STATE, it) }
    }

    private companion object {
        const val KEY_STATE = "navHostHideShow:navControllerState"
    }
}
