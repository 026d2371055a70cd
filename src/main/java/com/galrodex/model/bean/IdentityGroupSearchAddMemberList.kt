package com.galrodex.model.bean

import java.io.Serializable

class IdentityGroupSearchAddMemberList(
    // channel: the server members whose names match the search
    val members: ArrayList<ServerMember>? = null
) : Serializable
