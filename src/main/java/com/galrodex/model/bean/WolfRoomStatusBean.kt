/*
 * Holds a nullable integer room status and is Serializable so it can be passed as a whole.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class WolfRoomStatusBean(val status: Int?) : Serializable
