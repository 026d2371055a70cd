package com.galrodex.model.bean

import java.io.Serializable

/** The head of a publish answer: the id of the post and the storage url of its uploaded media. */
data class PublishHeader(
    val activity_id: String? = null,
    val url: String = ""
) : Serializable
