/*
 * Lets subclasses set the dialog's width and its outside-touch cancel at any time. The values are
 * kept in fields and applied in onStart, and they are also applied at once when a dialog already
 * exists.
 */
package com.galrodex.mvvm.im

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * A centred dialog built from the subclass's layoutId, with a transparent window background;
 * initView gets the inflated view. The width, set before or after showing, defaults to wrapping
 * the content.
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract val layoutId: Int
    abstract fun initView(view: View?)

    private var dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT
    private var cancelOnTouchOutside = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog is null when the fragment is not shown as a dialog, so the safe call skips the
        // background then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(layoutId, container, false)
        initView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        // Height always wraps the content; only the width can be configured.
        dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setDialogWidth(width: Int) {
        dialogWidth = width
        // Before the dialog shows, only the field changes, and onStart applies it later.
        if (dialog?.isShowing == true) dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setWidth(width: Int) = setDialogWidth(width)

    fun setCancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
        // Applied at once to an existing dialog and stored for the next onStart.
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    fun setOutsideCancelable(cancel: Boolean) = setCancelOnTouchOutside(cancel)
}
