/*
 * Serializable record of a group id and its message count.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class ChannelMsgBean(val groupId: String, val msgCount: Int) : Serializable {
}
