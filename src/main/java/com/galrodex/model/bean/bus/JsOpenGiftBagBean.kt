/*
 * Bundles nullable OpenGiftBagBean and JSBridgeInterface values into one Serializable data class
 * instance.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsOpenGiftBagBean(val openGiftBagBean: OpenGiftBagBean?, val jsBridgeInterface: JSBridgeInterface?) :
    Serializable
