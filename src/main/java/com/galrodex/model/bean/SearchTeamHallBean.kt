package com.galrodex.model.bean

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import java.io.Serializable

/**
 * One page of a team hall's message search: the messages found and how many there are in all.
 */
data class SearchTeamHallBean(
    val totalCount: Int? = null,
    val messages: ArrayList<TUIMessageBean>? = null
) : Serializable
