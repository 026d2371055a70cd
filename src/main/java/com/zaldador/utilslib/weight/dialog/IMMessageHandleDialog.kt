/*
 * A dialog whose setters only store values in fields. onCreate, which runs on the first show,
 * reads them once. It inflates the layout, makes the window background transparent, places and
 * sizes the window, fills the message and binds both buttons through bindButton. A button whose
 * text was never given is hidden.
 */
package com.zaldador.utilslib.weight.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.galrodex.zaldador.R

/**
 * A message with a confirm and a cancel button for a chat message action. Each button runs its
 * action, then closes. Set everything before show; the width is a share of the screen.
 */
class IMMessageHandleDialog(context: Context) : Dialog(context) {
    private var msg: String = ""
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var onPositive: (() -> Unit)? = null
    private var onNegative: (() -> Unit)? = null
    private var gravity = Gravity.CENTER
    private var widthScale = 0.8f

    /**
     * Returns this same dialog; the setters return Unit, so calls don't chain from it.
     */
    fun builder(): IMMessageHandleDialog = this

    fun setMsg(msg: String) {
        this.msg = msg
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setWidthScale(scale: Float) {
        widthScale = scale
    }

    fun setPositiveButton(text: String, action: () -> Unit) {
        positiveText = text
        onPositive = action
    }

    fun setNegativeButton(text: String, action: () -> Unit) {
        negativeText = text
        onNegative = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_im_message_handle)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Inside apply this is the window's setGravity, fed the dialog's gravity field.
            setGravity(gravity)
            // widthScale times the screen width: 0.8 of 1080 pixels gives 864.
            setLayout((context.resources.displayMetrics.widthPixels * widthScale).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // The !! makes a layout without tv_msg, tv_positive or tv_negative throw here.
        findViewById<TextView>(R.id.tv_msg)!!.text = msg
        bindButton(findViewById(R.id.tv_positive)!!, positiveText, onPositive)
        bindButton(findViewById(R.id.tv_negative)!!, negativeText, onNegative)
    }

    private fun bindButton(button: TextView, text: String?, action: (() -> Unit)?) {
        button.visibility = if (text == null) View.GONE else View.VISIBLE
        button.text = text
        button.setOnClickListener {
            // With no action set, the button only dismisses.
            action?.invoke()
            dismiss()
        }
    }
}
