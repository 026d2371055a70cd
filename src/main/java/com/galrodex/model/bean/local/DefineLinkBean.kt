package com.galrodex.model.bean.local

import java.io.Serializable

/**
 * The payload of an in-text link (an @ of a user or a topic), carried base64 JSON in the link.
 */
data class DefineLinkBean(
    val type: Int? = null,
    val linkLogic: LinkLogicBean? = null,
    val topic: LinkLogicBean? = null
) : Serializable
