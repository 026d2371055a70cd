/*
 * Serializable holder that pairs a channel id with a mutable msg_tip value. Equality and hash both
 * use the two fields, so calling setMsgTip changes the hash of an instance stored in a hash-based
 * collection.
 */
package com.galrodex.zaldador.common

import java.io.Serializable

class ChannelMessageRemindBean(
    private var msg_tip: Int,
    private val channel_id: String
):Serializable {
    fun getChannelId():String {
        return channel_id
    }

    fun getMsgTip():Int {
        return msg_tip
    }
    fun setMsgTip(msg_tip:Int) {
        this.msg_tip = msg_tip
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelMessageRemindBean) return false

        if (msg_tip != other.msg_tip) return false
        if (channel_id != other.channel_id) return false

        return true
    }

    override fun hashCode(): Int {
        // Int hash is the value itself. For msg_tip 2 and a channel hash h, the result is 62 + h.
        var result = msg_tip.hashCode()
        result = 31 * result + channel_id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelMessageRemindBean(msg_tip=$msg_tip, channel_id=$channel_id)"
    }
}
