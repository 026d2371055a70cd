/*
 * Holds a game's name, icon and share URL, each nullable, as a Serializable value.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class ShareRecommendGameBean(
    val gameName: String?,
    val gameIcon: String?,
    val shareUrl: String?
):Serializable
