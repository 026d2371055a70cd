/*
 * Shows a dialog pinned to the top of the window at full width and height, inflated from a layout
 * through view binding, and dismisses it when its second layout is tapped.
 */
package com.galrodex.zaldador.compent

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.galrodex.zaldador.guideview.R
import com.galrodex.zaldador.guideview.databinding.GuideT5CicleBinding

class GuideT5Dialog(context: Activity) : Dialog(context) {
    val tag = GuideT5Dialog::class.java.simpleName

    private var binding: GuideT5CicleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // size comes from the window attributes set below.
        val view = LayoutInflater.from(context).inflate(R.layout.guide_t5_cicle, null, false)
        binding = GuideT5CicleBinding.bind(view)
        setContentView(view)

        val layoutParams = window?.attributes
        // Clearing the decor padding lets MATCH_PARENT width and height reach the window edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
        // Make the dialog box occupy the top position of the screen
        layoutParams?.gravity = Gravity.TOP
        // Customize the width of your dialog
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Customize the height of your dialog
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        onWindowAttributesChanged(layoutParams)
        // Writing the attributes back applies the gravity and size changes.
        window?.attributes = layoutParams

        binding?.secondLayout?.setOnClickListener {
            dismiss()
        }
    }
}
