/*
 * Serializable data in which newLevel defaults to the string "0" and skipUrl to null.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class VipMemberData(
    val newLevel: String = "0",
    val skipUrl: String? = null
) : Serializable
