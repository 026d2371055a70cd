/*
 * An identity group's id, colour and order, each of them nullable.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable

data class IdentityGroupInfoBean(
    val group_id: String? = null,
    val colour: String? = null,
    val order: Int? = null
) : Serializable
