/*
 * Pairs a nullable loaded flag (true, false or null) with a nullable JSBridgeInterface.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsPageLoadedBean(val loaded: Boolean?, val jsBridgeInterface: JSBridgeInterface?) :
    Serializable
