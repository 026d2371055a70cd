/*
 * Carries nullable BindGameParams together with a nullable JSBridgeInterface in one Serializable
 * value object.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.model.bean.h5.BindGameParams
import java.io.Serializable

data class JsBindGameBean(val bindGameParams: BindGameParams?, val jsBridgeInterface: JSBridgeInterface?) :
    Serializable
