package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

/**
 * Either field may be null; serializing needs any set JSBridgeInterface to be serializable.
 */
data class JsShareRecommendGameBean(
    val shareRecommendGameBean: ShareRecommendGameBean?,
    val jsInterface: JSBridgeInterface?
):Serializable
