/*
 * One entry of FameHallBean's list, holding only a nullable skip_link.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class FameHallFlyBean(
    val skip_link: String? = null
) : Serializable
