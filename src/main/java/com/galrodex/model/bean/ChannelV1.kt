/*
 * Serializable channel with a read-only id and a reassignable name, both nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelV1(val id:String?,var name:String?):Serializable
