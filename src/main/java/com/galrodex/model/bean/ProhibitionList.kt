package com.galrodex.model.bean

import java.io.Serializable

class ProhibitionList(
    // channel: a page of banned members, and the cursor of the next page (null at the end)
    val banlist: ArrayList<BanInfo>? = null,
    val next_cursor: String? = null
) : Serializable
