/*
 * Builds a full-width dialog from dialog_alert_fragment whose message and button text are fixed at
 * construction, while the confirm action and message colour can be set before or after show.
 * onCreate reads the stored action and colour, so values set before showing take effect there. A
 * button click runs the action, if one is set, and then dismisses.
 */
package com.galrodex.zaldador.ui.user.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.galrodex.zaldador.R

/**
 * A centred alert: a message and one button that runs the confirm action, if any, then closes.
 */
open class AlertFragmentDialog(
    context: Context,
    private val content: String,
    private val buttonText: String
) : Dialog(context) {
    private var onConfirm: (() -> Unit)? = null
    private var textColor: Int? = null

    fun setOnSureClick(action: () -> Unit) {
        onConfirm = action
    }

    /**
     * Same as setOnSureClick; whichever of the two runs last decides the action.
     */
    fun setOnConfirmListener(action: () -> Unit) = setOnSureClick(action)

    /** The message colour; may be set after show. */
    fun setTextColor(color: Int) {
        textColor = color
        // Before onCreate there is no content yet, so this finds nothing and the stored textColor
        // is applied in onCreate instead.
        findViewById<TextView>(R.id.tv_content)?.setTextColor(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert_fragment)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val contentView = findViewById<TextView>(R.id.tv_content)!!
        contentView.text = content
        textColor?.let { contentView.setTextColor(it) }
        findViewById<TextView>(R.id.tv_sure)!!.apply {
            text = buttonText
            setOnClickListener {
                // The action runs before dismiss, so it still sees the dialog open.
                onConfirm?.invoke()
                dismiss()
            }
        }
    }
}
