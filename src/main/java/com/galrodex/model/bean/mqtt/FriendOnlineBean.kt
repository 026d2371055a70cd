/*
 * Serializable notice that the friend with the given uid went online or offline.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class FriendOnlineBean(val friend_uid: String, val is_online: Boolean): Serializable
