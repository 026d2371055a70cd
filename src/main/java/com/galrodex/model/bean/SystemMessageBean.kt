/*
 * Wraps one page of system messages plus a flag saying whether more remain.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SystemMessageBean(
    var list: ArrayList<SystemMessage>,
    var hasMore: Boolean
) : Serializable
