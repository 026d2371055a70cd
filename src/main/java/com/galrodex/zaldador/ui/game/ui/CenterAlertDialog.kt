package com.galrodex.zaldador.ui.game.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.ViewDataBinding

/**
 * A centred dialog showing a bound layout; the subclass wires the binding's views in setupDialog
 * when the dialog is created.
 */
abstract class CenterAlertDialog<B : ViewDataBinding>(context: Context, private val binding: B) : Dialog(context) {

    abstract fun setupDialog(dataBinding: B, dialog: Dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setupDialog(binding, this)
    }
}
