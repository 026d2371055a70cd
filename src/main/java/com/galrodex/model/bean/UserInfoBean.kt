/*
 * Serializable profile data. Only nickname may be null, and gender defaults to 0.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserInfoBean(
    val nickname: String? = null,
    val avatar: String = "",
    val gender: Int = 0,
    val phone: String = ""
) : Serializable
