/*
 * Whether to show a publish tip, its texts and picture, and an optional topic id and name.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PublishActivityTipBean(
    val is_tip: Boolean = false,
    val desc: String? = null,
    val inner_desc: String? = null,
    val picture: String? = null,
    val topic_id: String? = null,
    val topic: String? = null
) : Serializable
