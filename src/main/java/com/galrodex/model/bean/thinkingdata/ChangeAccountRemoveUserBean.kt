/*
 * Serializable pair of ChangeAccountUserBean records: the operator user and the operated user.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class ChangeAccountRemoveUserBean(
    val operator_user: ChangeAccountUserBean? = null,
    val be_operated_user: ChangeAccountUserBean? = null
) : Serializable
