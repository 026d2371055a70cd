/*
 * Guide-view overlay piece with a left and a right icon. createView inflates and binds the layout,
 * wires both icons to optional callbacks and widens the content row to the screen width. Callers
 * register actions with setOnLeftClick and setOnRightClick. The listeners read those fields at
 * click time, so actions set after createView still take effect. Placement is fixed at anchor 4,
 * fit position 16 and no offset.
 */
package com.galrodex.zaldador.compent

import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.guideview.Component
import com.galrodex.zaldador.guideview.DimenUtil
import com.galrodex.zaldador.guideview.R
import com.galrodex.zaldador.guideview.databinding.ComponentWelfareOperateBinding

class WelfareOperateComponent : Component {
    private var binding: ComponentWelfareOperateBinding? = null
    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun createView(inflater: LayoutInflater): View? {
        val view = inflater.inflate(R.layout.component_welfare_operate, null)
        if (view != null) {
            binding = ComponentWelfareOperateBinding.bind(view)
            binding?.ivLeft?.setOnClickListener { onLeftIconClick(it) }
            binding?.ivRight?.setOnClickListener { onRightIconClick(it) }
            // stretch the content row to the full screen width
            binding?.llContent?.run {
                // llContent is a child in the inflated tree, so it has params from its parent even
                // though the root had none. Reassigning the params triggers a new layout pass.
                val layoutParams = layoutParams
                layoutParams.width = DimenUtil.getScreenWidth(this.context)
                this.layoutParams = layoutParams
            }
        }
        return binding?.root
    }

    /**
     * The clicked view is ignored. When no action is set, the click does nothing.
     */
    private fun onLeftIconClick(view: View?) {
        if (onLeftClick != null) {
            onLeftClick!!()
        }
    }

    private fun onRightIconClick(view: View?) {
        if (onRightClick != null) {
            onRightClick!!()
        }
    }

    fun setOnLeftClick(action: (() -> Unit)?) {
        onLeftClick = action
    }

    fun setOnRightClick(action: (() -> Unit)?) {
        onRightClick = action
    }


    /**
     * Both stay null until a caller sets them. Passing null later turns the click back into a
     * no-op.
     */
    private var onLeftClick: (() -> Unit)? = null
    private var onRightClick: (() -> Unit)? = null
}
