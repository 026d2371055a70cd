package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

/**
 * Both fields may be null; serializing needs any set JSBridgeInterface to be serializable.
 */
data class CircleSignInBean(
    val cid: String?,
    val jsInterface: JSBridgeInterface?
): Serializable
