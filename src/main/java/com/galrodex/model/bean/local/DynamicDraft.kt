package com.galrodex.model.bean.local

import java.io.Serializable

/**
 * A dynamic saved as a draft: the picked media (LocalMedia in the publish activity, UploadImgBean in
 * the publish page) and the texts.
 */
data class DynamicDraft<T>(
    val mediaList: List<T>? = null,
    val title: String? = null,
    val content: String? = null
) : Serializable
