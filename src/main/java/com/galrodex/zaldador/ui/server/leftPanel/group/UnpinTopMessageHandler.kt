/*
 * After an unpin request succeeds, resets the read flag stored for the fragment's current
 * topMessage and then drops that message from the fragment.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.imkit.DodConversationKit

/**
 * 用于取消置顶消息的代码。
 */
class UnpinTopMessageHandler(private val fragment: GroupChatFragment) : (Void) -> Unit {
    override fun invoke(result: Void) {
        unpinTopMessage(result)
    }

    /**
     * 取消置顶消息
     */
    private fun unpinTopMessage(result: Void) {
        val topMsg = fragment.topMessage
        if (topMsg != null) {
            val currentUserId =
                DodConversationKit.getInstance().getGroupConversationId(fragment.groupId)
            // topMsg.getId() is used as the message key and stored with read = false, so a later
            // pin with that id is not treated as already closed.
            val expirationTime = topMsg.getId()
            CacheUtil.setMessageRead(
                currentUserId, fragment.channelId, expirationTime, false
            )
            // Cleared only after the flag is written; when topMessage is already null, the handler
            // does nothing.
            fragment.topMessage = null
        }
    }
}
