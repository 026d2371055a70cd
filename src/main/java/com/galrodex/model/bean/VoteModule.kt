package com.galrodex.model.bean

import java.io.Serializable

/**
 * The vote block of a vote-type dynamic; the list shows it only when votes is not empty.
 */
data class VoteModule(
    val votes: ArrayList<Any>? = null
) : Serializable
