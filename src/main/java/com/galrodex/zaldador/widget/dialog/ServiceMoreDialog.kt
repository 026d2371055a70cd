package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A server's "more" menu, opened from the server's name in the circle tab: the user's nickname in
 * the server, invite, notification settings, server settings, official certification and the
 * more settings (quit, report). Each pick goes to the listener, which dismisses the menu when it
 * is done with it.
 */
class ServiceMoreDialog(context: Context, private val serverName: String?) : BottomSheetDialog(context) {
    private var listener: OnMoreListener? = null

    fun setOnMoreListener(listener: OnMoreListener) {
        this.listener = listener
    }

    interface OnMoreListener {
        fun onNickname()
        fun onInvite()
        fun onNotifySetting()
        fun onServerSetting()
        fun onAuthApply()
        fun onMoreSetting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_service_more)
        findViewById<TextView>(R.id.tv_server_name)?.text = serverName
        pick(R.id.tv_server_nickname) { onNickname() }
        pick(R.id.tv_invite_friend) { onInvite() }
        pick(R.id.tv_notify_setting) { onNotifySetting() }
        pick(R.id.tv_server_setting) { onServerSetting() }
        pick(R.id.tv_auth_apply) { onAuthApply() }
        pick(R.id.tv_more_setting) { onMoreSetting() }
    }

    private fun pick(id: Int, action: OnMoreListener.() -> Unit) {
        findViewById<View>(id)?.setOnClickListener { listener?.action() }
    }
}
