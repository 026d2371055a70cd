/*
 * A page of server welfare entries with the cursor for the next page.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerListWelfare(
    val welfare: ArrayList<ServerWelfare>? = null,
    val next_cursor: String? = null
) : Serializable
