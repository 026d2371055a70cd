/*
 * Wraps a nullable list of member search hits.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MemberSearchBean(
    val users: ArrayList<MemberSearch>? = null
) : Serializable
