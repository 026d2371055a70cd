/*
 * Omitted arguments default to an empty commentId and a zero count, and both fields are nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CommentSendGiftBean(
    val commentId: String? = "",
    var count: Int? = 0,
):Serializable
