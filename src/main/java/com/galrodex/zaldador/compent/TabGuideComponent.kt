/*
 * Gives a guide Component its inflated view and fixed values for top and left margins, anchor
 * position and anchor distance.
 */
package com.galrodex.zaldador.compent

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.galrodex.zaldador.guideview.Component
import com.galrodex.zaldador.guideview.R
import com.galrodex.zaldador.guideview.databinding.GuideHomeCicleBinding

class TabGuideComponent : Component {
    private var binding:GuideHomeCicleBinding?=null

    override fun getView(inflater: LayoutInflater): View? {
        // If the root is not a LinearLayout, binding keeps its earlier value, so the first call
        // returns null and later calls return the earlier root.
        val view = inflater.inflate(R.layout.guide_home_cicle,null) as? LinearLayout
        if (view != null) {
            binding = GuideHomeCicleBinding.bind(view)
        }
        return binding?.root
    }

    override fun getMarginTop(): Int {
        return 4
    }

    override fun getMarginLeft(): Int {
        return 0
    }

    override fun getAnchorPosition(): Int {
        return 0
    }

    override fun getAnchorDistance(): Int {
        return 16
    }
}
