/*
 * Wraps a mutable, non-null server list; serializing it also serializes every element.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RecommendServerBean(
    var servers: ArrayList<RecommendServer>
): Serializable
