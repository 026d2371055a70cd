/*
 * Serializable holder of one nullable name, its only field.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class ModifyGroupBean(
    val name: String? = null
) : Serializable
