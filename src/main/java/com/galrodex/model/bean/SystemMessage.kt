/*
 * Serializable record of one system message with its text, creation time and jump target fields.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SystemMessage(
    var id: Int,
    var title: String,
    var content: String,
    var createAt: String,
    var jumpType: Int,
    var jumpLink: String,
    var jumpModule: Int
) : Serializable
