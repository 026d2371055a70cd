/*
 * A Serializable class that declares no fields, so it holds no data.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

class OpenGiftBagBean : Serializable
