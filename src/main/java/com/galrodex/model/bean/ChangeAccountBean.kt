package com.galrodex.model.bean

import java.io.Serializable

/**
 * The answer to an account switch (POST /user/v1/exchange_account): state 0 switched, 1 the account
 * must log in again, 2 refused with desc, 3 desc shown and then a new login.
 */
data class ChangeAccountBean(
    val state: Int = 0,
    val desc: String? = null
) : Serializable
