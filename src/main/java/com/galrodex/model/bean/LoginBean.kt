package com.galrodex.model.bean

import java.io.Serializable

/**
 * One logged-in account as the account switcher keeps it.
 */
data class LoginBean(
    val token: String? = null,
    val is_login: Boolean = false,
    val uid: String? = null,
    val account_id: String? = null,
    val phone: String? = null,
    val gender: Int? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val user_sign: String? = null,
    val im_sign: String? = null,
    val signature: String? = null,
    val badge_icon: String? = null
) : Serializable
