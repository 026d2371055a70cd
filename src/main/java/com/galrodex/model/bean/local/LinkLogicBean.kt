/*
 * Serializable holder of one nullable id. DefineLinkBean uses it for both linkLogic and topic.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class LinkLogicBean(
    val id: String? = null
) : Serializable
