/*
 * Gives bottom sheet dialogs a shared setup. onCreate asks the subclass for a binding, makes its
 * root the content view, makes the sheet container transparent, and then calls initView, so
 * subclasses set up views that already exist.
 */
package com.galrodex.zaldador.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialog(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = createBinding(layoutInflater)
        setContentView(binding.root)
        // The sheet container can only be found after setContentView. If the lookup finds nothing,
        // the background is left as it is.
        window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.run {
            setBackgroundColor(Color.TRANSPARENT)
        }
        initView(savedInstanceState)
    }

    abstract fun createBinding(inflater: LayoutInflater): ViewDataBinding

    abstract fun initView(savedInstanceState: Bundle?)
}
