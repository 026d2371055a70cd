package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.View
import com.galrodex.zaldador.R

/**
 * A channel's quick settings: open the channel settings or its message notify setting. The pick
 * goes to the listener with the channel's owner id, and the dialog closes.
 */
class QuickSettingMessageNotifyDialogFragment(private val ownerId: String? = null) : CommonListDlg() {
    private var listener: OnDlgListener? = null

    fun setOnDlgListener(listener: OnDlgListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setItems(listOf(getString(R.string.channel_setting), getString(R.string.message_notify_title)))
        setListener(object : OnCommonListDlgListener {
            override fun onItemClick(position: Int, item: String) {
                dismiss()
                if (position == 0) listener?.onChannelSetting(ownerId) else listener?.onMessageNotifySetting(ownerId)
            }

            override fun onCancel() = dismiss()
        })
        super.onViewCreated(view, savedInstanceState)
    }

    interface OnDlgListener {
        fun onChannelSetting(binding: String?)
        fun onMessageNotifySetting(ownerId: String?)
    }
}
