/*
 * Callers set the confirm action and the gravity on the fragment before showing it. onCreateView
 * turns off cancelling and clears the window background so only the layout's own background shows.
 * onViewCreated wires the button, and onStart applies the gravity with full width and wrap-content
 * height.
 */
package com.galrodex.zaldador.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galrodex.zaldador.R

/**
 * Tells that an admin deleted the channel the user is in. It can only be closed by its button,
 * which runs the confirm action, then closes.
 */
class AdminDeleteCurChannelTipDialogFragment : DialogFragment() {
    private var onConfirm: (() -> Unit)? = null
    private var gravity = Gravity.BOTTOM

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_admin_delete_cur_channel_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_sure)!!.setOnClickListener {
            // The action runs before dismiss, while the dialog is still showing.
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Gravity is read only here, after the dialog window exists, so calling setGravity later
        // has no effect until the next start.
        dialog?.window?.apply {
            setGravity(gravity)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
