/*
 * Serializable nickname, user id and phone, all of them nullable strings.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class ChangeAccountUserBean(
    val nickname: String? = null,
    val user_id: String? = null,
    val phone: String? = null
) : Serializable
