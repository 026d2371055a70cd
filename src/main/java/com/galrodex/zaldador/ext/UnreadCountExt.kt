/*
 * The unread badge of a chat screen's back button: the messages waiting in the other chats.
 */
package com.galrodex.zaldador.ext

import android.view.View
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Shows the IM's total unread count (99+ above 99; hidden at 0) now and on each change, until the
 * view leaves the window.
 */
fun TextView.setupUnreadCount() {
    val show = { count: Long ->
        text = if (count > 99) "99+" else count.toString()
        visibility = if (count > 0) View.VISIBLE else View.GONE
    }
    val manager = V2TIMManager.getConversationManager()
    manager.getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
        override fun onSuccess(t: Long?) = show(t ?: 0L)
        override fun onError(code: Int, desc: String?) {}
    })
    val listener = object : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) = show(totalUnreadCount)
    }
    manager.addConversationListener(listener)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = manager.removeConversationListener(listener)
    })
}
