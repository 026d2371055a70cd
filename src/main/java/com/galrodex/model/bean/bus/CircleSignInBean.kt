package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSInterface
import java.io.Serializable

/**
 * Both fields may be null; serializing needs any set JSInterface to be serializable.
 */
data class CircleSignInBean(
    val cid: String?,
    val jsInterface: JSInterface?
): Serializable
