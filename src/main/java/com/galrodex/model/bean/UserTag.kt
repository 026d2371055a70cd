/*
 * Serializable user tag; two tags are equal only when type, value and color all match.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserTag(val type: Int, val value: String, val color: String) : Serializable
