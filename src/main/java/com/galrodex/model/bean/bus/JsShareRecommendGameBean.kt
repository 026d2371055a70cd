package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSInterface
import java.io.Serializable

/**
 * Either field may be null; serializing needs any set JSInterface to be serializable.
 */
data class JsShareRecommendGameBean(
    val shareRecommendGameBean: ShareRecommendGameBean?,
    val jsInterface: JSInterface?
):Serializable
