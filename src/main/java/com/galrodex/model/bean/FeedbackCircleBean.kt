/*
 * Wraps a single circle id string, cid, in a Serializable value object.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FeedbackCircleBean(val cid: String) : Serializable
