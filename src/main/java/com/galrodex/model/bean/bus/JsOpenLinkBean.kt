/*
 * Pairs nullable OpenLinkParams with a nullable JSBridgeInterface in one Serializable data class.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.model.bean.h5.OpenLinkParams
import java.io.Serializable

data class JsOpenLinkBean(val params: OpenLinkParams?,val jsBridgeInterface: JSBridgeInterface?) :
    Serializable
