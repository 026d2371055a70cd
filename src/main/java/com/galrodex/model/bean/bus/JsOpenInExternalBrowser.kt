/*
 * Bundles a nullable OpenInExternalBrowser and a nullable JSBridgeInterface into one Serializable
 * object.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsOpenInExternalBrowser(val openInExternalBrowser: OpenInExternalBrowser?, val jsBridgeInterface: JSBridgeInterface?) :
    Serializable
