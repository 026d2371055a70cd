/*
 * The dialog keeps no state. onCreateView clears the window background and inflates the tips
 * layout, onViewCreated makes the button dismiss it, and onStart gives the window 80 percent of
 * the screen width with a height that fits the content.
 */
package com.galrodex.zaldador.ui.robot.ui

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
 * Explains a channel's shortcuts; its button closes it.
 */
class ShortcutsTipsFragmentDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_shortcuts_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_sure)!!.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // On a 720 px wide screen this gives a width of 576 px. Setting it in onStart means the
        // dialog's window exists when it is sized.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
