/*
 * Holds a nullable list of custom faces as one serializable value.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable

data class AppFaceBean(
    val list: ArrayList<CustomFaceItem>? = null
) : Serializable
