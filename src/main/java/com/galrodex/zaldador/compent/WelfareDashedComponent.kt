/*
 * Guide-view overlay piece that inflates the dashed welfare layout. It reports fixed placement
 * values to the guide framework: anchor 5, fit position 5 and no offset.
 */
package com.galrodex.zaldador.compent

import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.guideview.Component
import com.galrodex.zaldador.guideview.R
import com.galrodex.zaldador.guideview.databinding.ComponentWelfareDashedBinding

class WelfareDashedComponent : Component {
    private var binding: ComponentWelfareDashedBinding? = null
    override fun getAnchor(): Int {
        return 5
    }

    override fun getFitPosition(): Int {
        return 5
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun createView(inflater: LayoutInflater): View? {
        // The layout is inflated with no parent, so the caller attaches it. If inflation yields
        // nothing, the binding stays null and null is returned.
        val view = inflater.inflate(R.layout.component_welfare_dashed, null)
        if (view != null) {
            binding = ComponentWelfareDashedBinding.bind(view)
        }
        return binding?.root
    }

}
