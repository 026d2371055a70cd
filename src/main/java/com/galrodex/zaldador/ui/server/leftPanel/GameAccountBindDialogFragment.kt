/*
 * Shows a dialog whose confirm action is whatever callback the host set beforehand. The click
 * reads onConfirm at tap time, so with no listener set, confirm does nothing.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galrodex.zaldador.R

/**
 * After joining a game's server: offers to bind the game account. Confirm runs the listener,
 * which dismisses; the other button only closes.
 */
class GameAccountBindDialogFragment : DialogFragment() {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_game_account_bind, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener { onConfirm?.invoke() }
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The width is 80% of the screen, for example 864 px on a 1080 px-wide display, and the
        // height wraps the content; this runs in onStart, once the dialog's window exists.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
