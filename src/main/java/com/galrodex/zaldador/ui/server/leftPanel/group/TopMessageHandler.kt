/*
 * Renders the pinned message banner of a group chat from a TopMessageBean and wires up its two
 * actions. updateTopMessage stores the pinned message id on the fragment and fills in the author
 * and text. It then sets visibility from a read flag in CacheUtil and from the bean's
 * hide_top_msg. Tapping the banner scrolls the ChatView to the stored topMessageId. Tapping the
 * close icon hides the banner and marks the message read, which keeps it hidden on later updates.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.TopMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView

/**
 * 用于处理置顶消息的代码
 */
class TopMessageHandler(private val fragment: GroupChatFragment) : (TopMessageBean) -> Unit {
    override fun invoke(bean: TopMessageBean) {
        updateTopMessage(bean)
    }

    /**
     * 显示置顶消息
     */
    @SuppressLint("SetTextI18n")
    private fun updateTopMessage(bean: TopMessageBean) {
        val topMsgInfo = bean.top_msg_info
        if (null != topMsgInfo) {
            if (!TextUtils.isEmpty(topMsgInfo.msg_extra)) {
                // Stored on the fragment because locateTopMessage and hideTopMessage read it
                // later, when the user taps.
                fragment.topMessageId = topMsgInfo.msg_id
                fragment.requireView().findViewById<TextView>(R.id.tv_top_author)
                    .text = topMsgInfo.operate_name + " 置顶了："
                fragment.requireView().findViewById<TextView>(R.id.tv_top_des)
                    .text = topMsgInfo.msg_extra
                // The group conversation id is the first key of the read flag; together with
                // channelId and the message id, it identifies one pinned message in one channel.
                val currentUserId = DodConversationKit.getInstance().getGroupConversationId(fragment.groupId)
                // A read flag takes priority: once the user has closed this pinned message, it
                // stays hidden even when hide_top_msg is false.
                if (CacheUtil.isMessageRead(
                        currentUserId,
                        fragment.channelId,
                        fragment.topMessageId
                    )
                ) {
                    fragment.requireView()
                        .findViewById<ConstraintLayout>(R.id.cl_top_message_layout).visibility =
                        View.GONE
                } else {
                    // For an unread message, the bean decides; for example, hide_top_msg = false
                    // with no read flag shows the banner.
                    fragment.requireView()
                        .findViewById<ConstraintLayout>(R.id.cl_top_message_layout).visibility =
                        if (bean.hide_top_msg) View.GONE else View.VISIBLE
                }

                // Listeners are set again on each update, which replaces the earlier ones instead
                // of adding more.
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_top_message_layout)
                    .setOnClickListener { locateTopMessage(fragment, it) }
                fragment.requireView().findViewById<ImageView>(R.id.iv_close_top)
                    .setOnClickListener { hideTopMessage(fragment, it) }
            } else {
                // A pin without msg_extra and a missing top_msg_info both hide the banner, and the
                // previous topMessageId stays on the fragment.
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_top_message_layout).visibility =
                    View.GONE
            }
        } else {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_top_message_layout).visibility =
                View.GONE
        }
    }

    companion object {
        /**
         * 跳至置顶消息
         */
        private fun locateTopMessage(fragment: GroupChatFragment, view: View) {
            // Reads topMessageId when the tap happens, so it follows the latest update rather than
            // the id at the time the listener was set.
            fragment.requireView().findViewById<ChatView>(R.id.chat_layout)
                .locateOriginMessage(fragment.topMessageId)
        }

        /**
         * 隐藏置顶消息
         */
        private fun hideTopMessage(fragment: GroupChatFragment, view: View) {
            // Hides the banner at once, then stores read = true so the next updateTopMessage for
            // the same id keeps it hidden.
            fragment.requireView()
                .findViewById<ConstraintLayout>(R.id.cl_top_message_layout).visibility = View.GONE
            val currentUserId = DodConversationKit.getInstance().getGroupConversationId(fragment.groupId)
            CacheUtil.setMessageRead(
                currentUserId, fragment.channelId, fragment.topMessageId, true
            )
        }
    }
}
