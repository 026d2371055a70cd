/*
 * Bridges the quick-setting dialog's two callbacks back into the owning CircleContentFragment: one
 * opens channel settings through the fragment's ClickHandler, the other opens a bottom-anchored
 * notification-level dialog for this channel. The level chosen there is sent to the fragment's
 * CircleViewModel through updateChannelMsgTip.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.view.Gravity
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.widget.dialog.ChannelMessageNotifySettingDialogFragment
import com.galrodex.zaldador.widget.dialog.QuickSettingMessageNotifyDialogFragment
import com.galrodex.model.bean.ChannelV2

class ChannelQuickSettingListener(private val channel: ChannelV2, private val circleFragment: CircleContentFragment) : QuickSettingMessageNotifyDialogFragment.OnDlgListener {
    override fun onChannelSetting(binding: String?) {
        circleFragment.ClickHandler().openChannelSetting()
    }

    override fun onMessageNotifySetting(ownerId: String?) {
        // The dialog starts from the channel's current msg_tip level and shows the channel name.
        val fragment = ChannelMessageNotifySettingDialogFragment(channel.msg_tip, ownerId, channel.name)
        fragment.setOnSettingListener { ownerId, levelVal ->
            applyChannelNotify(circleFragment, ownerId, levelVal)
        }
        fragment.setGravity(Gravity.BOTTOM)
        fragment.show(circleFragment.childFragmentManager, "ChannelMessageNotifySettingDialogFragment")
    }
    private companion object{
        private fun applyChannelNotify(fragment: CircleContentFragment, channelId: String?, levelVal: Int) {
            val model: CircleViewModel = fragment.mViewModel
            // The id the notification dialog reports back is used as the channel id; a null id
            // throws here.
            model.updateChannelMsgTip(channelId!!, levelVal)
        }
    }
}
