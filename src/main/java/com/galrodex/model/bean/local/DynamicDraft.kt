package com.galrodex.model.bean.local

import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

/**
 * A dynamic saved as a draft per server: the picked media and the texts.
 */
data class DynamicDraft(
    val mediaList: List<LocalMedia>? = null,
    val title: String? = null,
    val content: String? = null
) : Serializable
