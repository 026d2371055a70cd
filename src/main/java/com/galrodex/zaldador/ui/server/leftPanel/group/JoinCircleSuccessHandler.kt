/*
 * After a join, enables at-mentions, hides the bottom layout, shows the chat input, turns on
 * invite state and posts a circle refresh event.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView

class JoinCircleSuccessHandler(private val fragment: GroupChatFragment) : (Void) -> Unit {
    override fun invoke(it: Void) {
        fragment.atEnabled = true
        // The bottom layout and the chat input are toggled together, so only the input stays
        // visible.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_layout).visibility =
            View.GONE
        val chatView = fragment.requireView().findViewById<ChatView>(R.id.chat_layout)
        chatView.inputLayout.visibility = View.VISIBLE

        fragment.groupViewModel?.getBoolLiveData()?.value = true
        fragment.inviteFlag = true

        LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_CIRCLE")
    }
}
