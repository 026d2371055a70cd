/*
 * Holds nullable Blacklist members plus a nullable next_cursor string.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ServerBlacklist(
    val members: ArrayList<Blacklist>?,
    val next_cursor: String?
):Serializable
