package com.galrodex.model.bean

import java.io.Serializable

/**
 * The newest version the backend knows; status is a VersionStatus value and prompt_type a
 * VersionUpdateShowConfig value.
 */
data class UpgradeCheckBean(
    val status: Int = 0,
    val version: String? = null,
    val desc: String? = null,
    val url: String? = null,
    val prompt_type: Int? = null
) : Serializable
