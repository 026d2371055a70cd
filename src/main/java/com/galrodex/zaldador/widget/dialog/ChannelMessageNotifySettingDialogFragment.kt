/*
 * Shows a channel's name as the title and two notify options for the current MsgTip type passed
 * in. setOnConfirm and setOnDlgListener are other names for setOnSettingListener, so whichever is
 * called last holds the one callback. A tapped option reports channelId and its type, then
 * dismisses. Cancel only dismisses.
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
import com.galrodex.model.bean.MsgTip

/**
 * Picks how a channel notifies: every message or only @ mentions (MsgTip). The current choice
 * is highlighted; picking one reports the channel id and the MsgTip type, then closes.
 */
class ChannelMessageNotifySettingDialogFragment(
    private val msgTip: Int? = null,
    private val channelId: String? = null,
    private val channelName: String? = null
) : DialogFragment() {
    /**
     * Every setter writes this one callback; when it is null, the options still close the dialog
     * without reporting.
     */
    private var onSetting: ((String?, Int) -> Unit)? = null
    private var gravity = Gravity.BOTTOM

    fun setOnSettingListener(listener: (String?, Int) -> Unit) {
        onSetting = listener
    }

    fun setOnConfirm(listener: (String?, Int) -> Unit) = setOnSettingListener(listener)

    fun setOnDlgListener(listener: (String?, Int) -> Unit) = setOnSettingListener(listener)

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_channel_message_notify_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null channel name replaces the layout's title with an empty string.
        view.findViewById<TextView>(R.id.tv_title)!!.text = channelName ?: ""
        bindOption(view.findViewById(R.id.tv_all)!!, MsgTip.ALL.type)
        bindOption(view.findViewById(R.id.tv_at)!!, MsgTip.AT.type)
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
    }

    private fun bindOption(option: TextView, type: Int) {
        // Because msgTip is nullable, a null current choice matches neither type and both options
        // stay txt_main; for example, msgTip equal to MsgTip.ALL.type colours only tv_all blue.
        val color = if (type == msgTip) R.color.dk_blue else R.color.txt_main
        option.setTextColor(option.context.getColor(color))
        option.setOnClickListener {
            onSetting?.invoke(channelId, type)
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
}
