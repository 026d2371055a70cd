/*
 * Carries a nullable ParamsInfo together with a nullable JSBridgeInterface as one Serializable
 * value.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.model.bean.h5.ParamsInfo
import java.io.Serializable

data class JsParamsInfoBean(val paramsInfo: ParamsInfo?, val jsBridgeInterface: JSBridgeInterface?): Serializable
