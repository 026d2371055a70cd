/*
 * Serializable holder of a nullable text and a nullable JSBridgeInterface reference.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsJoinCircle(
    val text: String? = null,
    val jsBridgeInterface: JSBridgeInterface? = null
) : Serializable
