/*
 * Serializable result holding a single String id.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DynamicPublish(val id: String) : Serializable
