/*
 * Serializable pair of an activity_id, empty by default, and a nullable VoteModule.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.VoteModule
import java.io.Serializable

data class RefreshVoteModule(
    val activity_id: String = "",
    val vote_module: VoteModule? = null
) : Serializable
