/*
 * Builds a notify picker for a server. The constructor holds the current MsgNotify type and the
 * server id, onViewCreated binds the three options through bindOption, and onStart sizes and
 * places the window. Each option compares its own type with the current one to choose its colour.
 * When tapped, an option sends circleId and its type to the OnDlgListener before dismissing.
 * Cancel dismisses without reporting anything.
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
import com.galrodex.model.bean.MsgNotify

/**
 * Picks which messages of a server notify: all, only @ mentions, or none (MsgNotify). The current
 * choice is highlighted; picking one reports the server id and the MsgNotify type, then closes.
 */
class CategoryMessageNotifySettingDialogFragment(
    private val msgNotify: Int = 0,
    private val circleId: String? = null
) : DialogFragment() {
    /**
     * With no listener set, a pick still closes the dialog but reports nothing.
     */
    private var listener: OnDlgListener? = null
    private var gravity = Gravity.BOTTOM

    fun setOnDlgListener(listener: OnDlgListener) {
        this.listener = listener
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_category_message_notify_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindOption(view.findViewById(R.id.tv_all)!!, MsgNotify.ALL.type)
        bindOption(view.findViewById(R.id.tv_at)!!, MsgNotify.AT.type)
        bindOption(view.findViewById(R.id.tv_none)!!, MsgNotify.NONE.type)
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
    }

    /**
     * Example: with msgNotify equal to MsgNotify.AT.type, only tv_at is drawn in dk_blue and the
     * other two in txt_main; a msgNotify that matches none of the three types leaves all of them
     * plain.
     */
    private fun bindOption(option: TextView, type: Int) {
        val color = if (type == msgNotify) R.color.dk_blue else R.color.txt_main
        option.setTextColor(option.context.getColor(color))
        option.setOnClickListener {
            listener?.onDialogConfirm(circleId, type)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(gravity)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    interface OnDlgListener {
        fun onDialogConfirm(msgTip: String?, notifyType: Int)
    }
}
