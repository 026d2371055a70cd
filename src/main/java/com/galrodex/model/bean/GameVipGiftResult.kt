/*
 * Holds only a nullable tips string returned with a VIP gift result.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameVipGiftResult(
    val tips: String? = null
) : Serializable
