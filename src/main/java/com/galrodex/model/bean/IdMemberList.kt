package com.galrodex.model.bean

import java.io.Serializable

class IdMemberList(
    // channel: a page of members, and the cursor of the next page (null at the end)
    val members: ArrayList<ServerMember>? = null,
    val next_cursor: String? = null
) : Serializable
