/*
 * The ids of a dynamic and a comment, each empty by default.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DynamicHelperLinkDataItem(
    val activity_id: String = "",
    val comment_id: String = ""
) : Serializable
