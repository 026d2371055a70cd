/*
 * Holds an optional open flag and title; either may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PartyPageBadgeBean(
    val is_open: Boolean?,
    val title: String?
) : Serializable
