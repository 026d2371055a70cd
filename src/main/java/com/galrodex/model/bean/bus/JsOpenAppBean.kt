/*
 * Bundles nullable OpenAppBean and JSBridgeInterface values into one Serializable data object.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsOpenAppBean(val openAppBean: OpenAppBean?, val jsBridgeInterface: JSBridgeInterface?) :
    Serializable
